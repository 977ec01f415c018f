/*
 * Decodes a PDF417 barcode from a binary image. It detects corner point sets and, if none are
 * found, tries once more on a copy turned by 180 degrees. For each detection it finds the left and
 * right edge columns, scans codewords column by column over every image row, and votes them into a
 * row-by-column matrix. It then decodes the codewords with error correction, retrying combinations
 * of ambiguous values. Any detection that cannot be resolved throws out of the whole call, and
 * only the first decoded result is returned.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements Reader {

   /**
    * Shared zero-length array that gives toArray its element type.
    */
   public static final Result4[] EMPTY_RESULTS = new Result4[0];

   /**
    * Horizontal distance between two points truncated to int, or 0 when either is null, so a
    * missing point adds nothing to the Math.max for the largest codeword width.
    */
   public static int distanceOrZero(ResultPoint a, ResultPoint b) {
      if (a != null && b != null) {
         return (int)Math.abs(a.x - b.x);
      } else {
         return 0;
      }
   }

   /**
    * Horizontal distance truncated to int, or Integer.MAX_VALUE when either point is null; it
    * feeds the smallest codeword width estimate.
    */
   public static int distanceOrMax(ResultPoint a, ResultPoint b) {
      if (a != null && b != null) {
         return (int)Math.abs(a.x - b.x);
      } else {
         return Integer.MAX_VALUE;
      }
   }

   @Override
   public Result4 decode(BinaryBitmap image) throws NotFoundException, PreallocatedException, FormatException {
      // Decodes with no hints.
      return this.decode(image, (Map)null);
   }

   @Override
   public Result4 decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, PreallocatedException, FormatException {
      List<Result4> results = new ArrayList();
      BitMatrix matrix = image.getBlackMatrix();
      List<ResultPoint[]> detectorResult = PatternDetector.detect(false, matrix);
      if (detectorResult.isEmpty()) {
         // Nothing found: try again on a copy turned by 180 degrees
         matrix = new BitMatrix(matrix.width, matrix.height, matrix.rowSize, (int[])matrix.bits.clone());
         BitArray topRow = new BitArray(matrix.width);
         BitArray bottomRow = new BitArray(matrix.width);

         // Swaps row ii with row height-1-ii, reversing both, which turns the image by 180
         // degrees. Both rows are read before either is written. With height 5 the loop runs 3
         // times: rows 0↔4, 1↔3, and row 2 reversed in place.
         for (int ii = 0; ii < (matrix.height + 1) / 2; ii++) {
            topRow = matrix.getRow(ii, topRow);
            bottomRow = matrix.getRow(matrix.height - 1 - ii, bottomRow);
            topRow.reverse();
            bottomRow.reverse();
            System.arraycopy(bottomRow.bits, 0, matrix.bits, ii * matrix.rowSize, matrix.rowSize);
            System.arraycopy(topRow.bits, 0, matrix.bits, (matrix.height - 1 - ii) * matrix.rowSize, matrix.rowSize);
         }

         detectorResult = PatternDetector.detect(false, matrix);
      }

      // Bundles the possibly rotated matrix with the point lists; the loop reads them back as
      // owner and data.
      NotificationHelper detection = new NotificationHelper(matrix, detectorResult);

      for (ResultPoint[] resultPoint : (List<ResultPoint[]>) detection.data) {
         BitMatrix bitMatrix = (BitMatrix) detection.owner;
         // Points 4 to 7 give the box corners used as scan anchors. The width estimates pair point
         // 0 with 4, 6 with 2, 1 with 5 and 7 with 3.
         ResultPoint topLeft = resultPoint[4];
         ResultPoint bottomLeft = resultPoint[5];
         ResultPoint topRight = resultPoint[6];
         ResultPoint bottomRight = resultPoint[7];
         // The stop-side spans are scaled by 17/18 because that pattern is 18 modules wide against
         // a codeword's 17. For example, a 36 px span counts as 34.
         int minCodewordWidth = Math.min(Math.min(distanceOrMax(resultPoint[0], resultPoint[4]), distanceOrMax(resultPoint[6], resultPoint[2]) * 17 / 18),
               Math.min(distanceOrMax(resultPoint[1], resultPoint[5]), distanceOrMax(resultPoint[7], resultPoint[3]) * 17 / 18));
         int maxCodewordWidth = Math.max(Math.max(distanceOrZero(resultPoint[0], resultPoint[4]), distanceOrZero(resultPoint[6], resultPoint[2]) * 17 / 18),
               Math.max(distanceOrZero(resultPoint[1], resultPoint[5]), distanceOrZero(resultPoint[7], resultPoint[3]) * 17 / 18));
         ScanState state = Pdf417Scanner.defaultState;
         PointBounds boundingBox = new PointBounds(bitMatrix, topLeft, bottomLeft, topRight, bottomRight);
         EdgeRow leftRow = null;
         EdgeRow rightRow = null;
         boolean firstPass = true;
         DetectionResult detectionResult;
         PointBounds currentBox;

         // Runs at most twice. The edge columns are scanned inside the box, and if the result's
         // box reaches above or below the current one, the scan repeats once with that larger box.
         while (true) {
            currentBox = boundingBox;
            if (topLeft != null) {
               leftRow = Pdf417Scanner.scanRow(bitMatrix, boundingBox, topLeft, true, minCodewordWidth, maxCodewordWidth);
            }

            if (topRight != null) {
               rightRow = Pdf417Scanner.scanRow(bitMatrix, currentBox, topRight, false, minCodewordWidth, maxCodewordWidth);
            }

            // With neither edge column found there is no detection, which throws below.
            if (leftRow == null && rightRow == null) {
               detectionResult = null;
            } else {
               Codeword leftCodeword;
               // If both sides give a metadata codeword that differs in startX, endX and row
               // number at once, no result is made. Otherwise the left codeword is kept, or the
               // right one when the left has none.
               if (leftRow != null && (leftCodeword = leftRow.getCodeword()) != null) {
                  Codeword rightCodeword;
                  if (rightRow != null && (rightCodeword = rightRow.getCodeword()) != null && leftCodeword.startX != rightCodeword.startX && leftCodeword.endX != rightCodeword.endX && leftCodeword.rowNumber != rightCodeword.rowNumber) {
                     leftCodeword = null;
                  }
               } else if (rightRow != null) {
                  leftCodeword = rightRow.getCodeword();
               } else {
                  leftCodeword = null;
               }

               if (leftCodeword != null) {
                  // The merged box takes its left corners from the left row and its right corners
                  // from the right row; with one side only, that side's box is used alone.
                  PointBounds bounds = Pdf417Scanner.boundsOf(leftRow);
                  PointBounds rightBounds = Pdf417Scanner.boundsOf(rightRow);
                  if (bounds == null) {
                     bounds = rightBounds;
                  } else if (rightBounds != null) {
                     bounds = new PointBounds(bounds.frame, bounds.topLeft, bounds.bottomLeft, rightBounds.topRight, rightBounds.bottomRight);
                  }

                  detectionResult = new DetectionResult(leftCodeword, bounds);
               } else {
                  detectionResult = null;
               }
            }

            if (detectionResult == null) {
               // One unresolved detection discards any results already decoded from earlier
               // detections.
               throw NotFoundException.INSTANCE;
            }

            boundingBox = (PointBounds) detectionResult.boundingBox;
            // Scan a second time only if the first pass found a box reaching beyond the current one
            if (!firstPass || boundingBox == null || (boundingBox.top >= currentBox.top && boundingBox.bottom <= currentBox.bottom)) {
               break;
            }

            firstPass = false;
         }

         // The result keeps the box used by the last scan, not the box it reported.
         detectionResult.boundingBox = currentBox;
         // Columns 0 and barcodeColumnCount+1 hold the edge rows, and data columns are
         // 1..barcodeColumnCount; 3 data columns give a maximum index of 4.
         int maxBarcodeColumn = detectionResult.barcodeColumnCount + 1;
         detectionResult.setRow(0, leftRow);
         detectionResult.setRow(maxBarcodeColumn, rightRow);
         // Columns are filled away from an existing edge: left to right when a left row exists,
         // otherwise right to left.
         boolean leftToRight = leftRow != null;

         for (int barcodeColumnCount = 1; barcodeColumnCount <= maxBarcodeColumn; barcodeColumnCount++) {
            // Left to right visits 1..max; right to left visits max-1 down to 0, so max 4 gives 3,
            // 2, 1, 0.
            int barcodeColumn = leftToRight ? barcodeColumnCount : maxBarcodeColumn - barcodeColumnCount;
            if (detectionResult.getRow(barcodeColumn) == null) {
               NotificationHelper codewords;
               // Column 0 gets a left-flagged EdgeRow, the last column a right EdgeRow, and inner
               // columns a plain holder spanning the box.
               if (barcodeColumn != 0 && barcodeColumn != maxBarcodeColumn) {
                  codewords = new NotificationHelper(currentBox);
               } else {
                  codewords = new EdgeRow(currentBox, barcodeColumn == 0);
               }

               detectionResult.setRow(barcodeColumn, codewords);
               // Holds the last start column that produced a codeword in this column, reused when
               // a computed start falls outside the box; it is -1 until one succeeds.
               int previousStartColumn = -1;

               for (int imageRow = currentBox.top; imageRow <= currentBox.bottom; imageRow++) {
                  int increment = leftToRight ? 1 : -1;
                  int previousColumn = barcodeColumn - increment;
                  Codeword previousRowCodeword;
                  // Reads the neighbouring column already filled in scan direction, at index
                  // imageRow minus that row box's top.
                  if (Pdf417Scanner.isValidColumn(detectionResult, previousColumn)) {
                     NotificationHelper row = detectionResult.getRow(previousColumn);
                     previousRowCodeword = ((Codeword[]) row.data)[imageRow - ((PointBounds) row.owner).top];
                  } else {
                     previousRowCodeword = null;
                  }

                  int startColumn;
                  findStart:
                  {
                     // Start guesses are tried in this order: the same image row in the previous
                     // column (its far edge), then the nearest codeword in this column (its near
                     // edge), then the nearest codeword in the previous column, then a codeword in
                     // an earlier column shifted by its width per skipped column, and last the box
                     // edge.
                     if (previousRowCodeword != null) {
                        if (leftToRight) {
                           startColumn = previousRowCodeword.endX;
                        } else {
                           startColumn = previousRowCodeword.startX;
                        }
                        break findStart;
                     }

                     Codeword nearestCodeword = ((NotificationHelper[]) detectionResult.rows)[barcodeColumn].findNearestEntry(imageRow);
                     if (nearestCodeword != null) {
                        if (leftToRight) {
                           startColumn = nearestCodeword.startX;
                        } else {
                           startColumn = nearestCodeword.endX;
                        }
                        break findStart;
                     }

                     if (Pdf417Scanner.isValidColumn(detectionResult, previousColumn)) {
                        nearestCodeword = detectionResult.getRow(previousColumn).findNearestEntry(imageRow);
                     }

                     if (nearestCodeword != null) {
                        if (leftToRight) {
                           startColumn = nearestCodeword.endX;
                        } else {
                           startColumn = nearestCodeword.startX;
                        }
                        break findStart;
                     }

                     int column = barcodeColumn;
                     int skippedColumns = 0;

                     while (true) {
                        column -= increment;
                        if (!Pdf417Scanner.isValidColumn(detectionResult, column)) {
                           break;
                        }

                        for (Codeword prevCodeword : (Codeword[]) detectionResult.getRow(column).data) {
                           if (prevCodeword != null) {
                              int edge = leftToRight ? prevCodeword.endX : prevCodeword.startX;
                              // Left to right, a codeword from 10 to 27 found after one skipped
                              // column gives 17 × 1 + 27 = 44. Right to left the shift subtracts
                              // from startX.
                              startColumn = (prevCodeword.endX - prevCodeword.startX) * (increment * skippedColumns) + edge;
                              break findStart;
                           }
                        }

                        skippedColumns++;
                     }

                     if (leftToRight) {
                        startColumn = ((PointBounds) detectionResult.boundingBox).left;
                     } else {
                        startColumn = ((PointBounds) detectionResult.boundingBox).right;
                     }
                  }

                  // A start outside 0..right reuses this column's last good start, or skips the
                  // image row when there is none yet.
                  if (startColumn < 0 || startColumn > currentBox.right) {
                     if (previousStartColumn == -1) {
                        continue;
                     }
                     startColumn = previousStartColumn;
                  }

                  Codeword newCodeword = Pdf417Scanner.getCodeword(bitMatrix, currentBox.left, currentBox.right, leftToRight, startColumn, imageRow, minCodewordWidth, maxCodewordWidth);
                  if (newCodeword != null) {
                     ((Codeword[]) codewords.data)[imageRow - ((PointBounds) codewords.owner).top] = newCodeword;
                     // Each codeword found can only widen the accepted width range for later rows
                     // and columns.
                     minCodewordWidth = Math.min(minCodewordWidth, newCodeword.endX - newCodeword.startX);
                     maxCodewordWidth = Math.max(maxCodewordWidth, newCodeword.endX - newCodeword.startX);
                     previousStartColumn = startColumn;
                  }
               }
            }
         }

         // One vote cell per codeword row and per column, including both edge columns.
         BarcodeValue[][] barcodeMatrix = new BarcodeValue[detectionResult.getRowCount()][detectionResult.barcodeColumnCount + 2];

         for (int ifinal = 0; ifinal < barcodeMatrix.length; ifinal++) {
            for (int vlen = 0; vlen < barcodeMatrix[ifinal].length; vlen++) {
               barcodeMatrix[ifinal][vlen] = new BarcodeValue();
            }
         }

         detectionResult.adjustRow(((NotificationHelper[]) detectionResult.rows)[0]);
         detectionResult.adjustRow(((NotificationHelper[]) detectionResult.rows)[detectionResult.barcodeColumnCount + 1]);

         // Refinement repeats while it lowers the count of unadjusted codewords. It stops at zero
         // or when a pass makes no progress, and 928 is the starting ceiling.
         int previous = 928;
         while (true) {
            int unadjusted = detectionResult.refineBoundary();
            if (unadjusted <= 0 || unadjusted >= previous) {
               break;
            }
            previous = unadjusted;
         }

         int columnIndex = 0;
         // Each codeword votes its value into the cell of its reported row and its column, and
         // rows outside the matrix are dropped. columnIndex also advances for null rows, which
         // keeps the columns aligned.
         for (NotificationHelper row : (NotificationHelper[]) detectionResult.rows) {
            if (row != null) {
               for (Codeword codeword : (Codeword[]) row.data) {
                  if (codeword != null) {
                     int rowNumber = codeword.rowNumber;
                     if (rowNumber >= 0 && rowNumber < barcodeMatrix.length) {
                        barcodeMatrix[rowNumber][columnIndex].addValue(codeword.value);
                     }
                  }
               }
            }
            columnIndex++;
         }

         // Cell [0][1] holds the data-count codeword. The computed count is rows × columns minus 2
         // << ecLevel (the metadata's endX), so 10 rows × 3 columns at level 2 gives 30 − 8 = 22.
         // A differing vote gets this count added as another candidate.
         BarcodeValue codewordCountValue = barcodeMatrix[0][1];
         int[] codewordCounts = codewordCountValue.getValue();
         int columnCount = detectionResult.barcodeColumnCount;
         int calculatedCount = detectionResult.getRowCount() * columnCount - (2 << ((Codeword) detectionResult.metadataCodeword).endX);
         // With no vote at all, the computed count is used only when it lies in 1..928; otherwise
         // nothing is found.
         if (codewordCounts.length == 0) {
            if (calculatedCount > 0 && calculatedCount <= 928) {
               codewordCountValue.addValue(calculatedCount);
            } else {
               throw NotFoundException.INSTANCE;
            }
         } else if (codewordCounts[0] != calculatedCount) {
            codewordCountValue.addValue(calculatedCount);
         }

         List<Integer> erasurePositions = new ArrayList();
         int[] codewords2x = new int[detectionResult.getRowCount() * detectionResult.barcodeColumnCount];
         List<int[]> values = new ArrayList();
         List<Integer> ambiguousIndexes = new ArrayList();

         // Each data cell maps to slot row × columnCount + column. No value marks an erasure, one
         // value is taken directly, and several values make the slot ambiguous.
         for (int rowIndex = 0; rowIndex < detectionResult.getRowCount(); rowIndex++) {
            for (int imageRowi = 0; imageRowi < detectionResult.barcodeColumnCount; imageRowi++) {
               int[] tmp = barcodeMatrix[rowIndex][imageRowi + 1].getValue();
               int codewordIndex = detectionResult.barcodeColumnCount * rowIndex + imageRowi;
               if (tmp.length == 0) {
                  erasurePositions.add(codewordIndex);
               } else if (tmp.length == 1) {
                  codewords2x[codewordIndex] = tmp[0];
               } else {
                  ambiguousIndexes.add(codewordIndex);
                  values.add(tmp);
               }
            }
         }

         int[][] possibleValues = new int[values.size()][];

         for (int i = 0; i < possibleValues.length; i++) {
            possibleValues[i] = values.get(i);
         }

         int ecLevel = ((Codeword) detectionResult.metadataCodeword).endX;
         int[] erasures = ArrayUtils.toIntArray(erasurePositions);
         int[] ambiguousIndexArray = ArrayUtils.toIntArray(ambiguousIndexes);
         int ambiguousCount = ambiguousIndexArray.length;
         int[] choices = new int[ambiguousCount];
         // Allows at most 100 decode attempts before FormatException.
         int tries = 100;

         // Try the combinations of ambiguous values until one decodes
         while (true) {
            if (tries-- <= 0) {
               throw FormatException.getFormatInstance();
            }

            // Writes the currently chosen candidate of each ambiguous slot into the codeword
            // array.
            for (int ifinal = 0; ifinal < ambiguousCount; ifinal++) {
               codewords2x[ambiguousIndexArray[ifinal]] = possibleValues[ifinal][choices[ifinal]];
            }

            DecoderResult dr;
            try {
               dr = Pdf417Scanner.decodeCodewords(codewords2x, ecLevel, erasures);
            } catch (FormatException formatException) {
               // With no ambiguous slot there is no other combination to try.
               if (ambiguousCount == 0) {
                  throw FormatException.getFormatInstance();
               }

               // Advances the choices like an odometer. The first slot counts up, and a slot at
               // its last candidate resets to 0 and carries into the next. Slots with 2 and 3
               // candidates go [0,0], [1,0], [0,1], [1,1], [0,2], [1,2], and the next carry out of
               // the last slot throws.
               int i = 0;

               while (i < ambiguousCount) {
                  if (choices[i] >= possibleValues[i].length - 1) {
                     choices[i] = 0;
                     if (i == ambiguousCount - 1) {
                        throw FormatException.getFormatInstance();
                     }

                     i++;
                     continue;
                  }

                  choices[i]++;
                  break;
               }

               continue;
            }

            // Carries the decoded text, raw bytes and this detection's points as PDF_417; the
            // extra metadata entry is added only when present.
            Result4 result = new Result4(dr.text, dr.rawBytes, resultPoint, BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, dr.ecLevel);
            ToggleState pdf417ResultMetadata = (ToggleState) dr.extraMetadata;
            if (pdf417ResultMetadata != null) {
               result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }

            results.add(result);
            break;
         }
      }

      // Only the first result is returned, even when several detections decoded.
      Result4[] resultArray = (Result4[])results.toArray(EMPTY_RESULTS);
      if (resultArray.length != 0 && resultArray[0] != null) {
         return resultArray[0];
      } else {
         throw NotFoundException.INSTANCE;
      }
   }

   @Override
   public void reset() {
   }
}
