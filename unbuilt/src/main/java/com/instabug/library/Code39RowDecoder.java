/*
 * Reads a Code 39 barcode from one row of pixels. decodeRow slides a window of nine bar and space
 * widths along the row until getPatternBits reports the asterisk start pattern with a quiet zone
 * before it. It then decodes one nine-element character after another, matching each bit pattern
 * against CHARACTER_ENCODINGS, which lines up with ALPHABET by index. Decoding stops at the next
 * asterisk, which must be followed by a quiet zone or the row's end, and an optional check
 * character is then verified and stripped. The counters and decodeBuffer fields are reset and
 * reused by each call, so one instance can run only one decode at a time.
 */
package com.instabug.library;

import java.util.Arrays;
import java.util.Map;

public final class Code39RowDecoder extends LinearBarcodeReader {
    private static final String ALPHABET_STRING = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
    static final String ALPHABET = ALPHABET_STRING;
    /**
     * Pattern bits of the asterisk that marks both the start and the stop of a symbol.
     */
    static final int ASTERISK_ENCODING = 148;
    /**
     * Entry i holds the pattern bits of ALPHABET.charAt(i); both have 43 entries.
     */
    public static final int[] CHARACTER_ENCODINGS = {52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76, 28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138, 42};
    public final StringBuilder decodeBuffer;
    public final int[] counters;
    /**
     * When true, the last character before the stop pattern is treated as a check character and
     * removed after it is verified.
     */
    public final boolean usingCheckDigit;

    public Code39RowDecoder(boolean usingCheckDigit) {
        this.usingCheckDigit = usingCheckDigit;
        this.decodeBuffer = new StringBuilder(20);
        this.counters = new int[9];
    }

    // Returns the wide/narrow bit pattern of the counters, or -1 unless exactly three are wide.
    public static int getPatternBits(int[] counters) {
        int length = counters.length;
        int index = 0;
        int maxNarrowCounter = 0;
        // The smallest width above maxNarrowCounter is taken as narrow and anything wider as wide;
        // while more than three are wide, the threshold rises to that width and the count repeats.
        // Example: widths 1,1,3,1,3,1,1,3,1 give threshold 1, wide elements at positions 2, 4 and
        // 7, and bits 64+16+2 = 82.
        while (true) {
            int minCounter = Integer.MAX_VALUE;
            for (int counter : counters) {
                if (counter < minCounter && counter > maxNarrowCounter) {
                    minCounter = counter;
                }
            }
            int wideCounters = 0;
            int pattern = 0;
            int totalWideCountersWidth = 0;
            for (int i = 0; i < length; i++) {
                int counter = counters[i];
                if (counter > minCounter) {
                    // The first counter maps to the highest of the nine bits.
                    pattern |= 1 << ((length - 1) - i);
                    wideCounters++;
                    totalWideCountersWidth += counter;
                }
            }
            if (wideCounters == 3) {
                // The pattern is rejected when any wide element is at least half the total width
                // of the three wide ones; in the example each 3 doubled is 6, which is under the
                // total of 9.
                for (; index < length && wideCounters > 0; index++) {
                    int counter = counters[index];
                    if (counter > minCounter) {
                        wideCounters--;
                        if ((counter << 1) >= totalWideCountersWidth) {
                            return -1;
                        }
                    }
                }
                return pattern;
            }
            // Fewer than three wide elements means the threshold cannot be refined further, so the
            // pattern is invalid.
            if (wideCounters <= 3) {
                return -1;
            }
            maxNarrowCounter = minCounter;
        }
    }

    /**
     * Throws BarcodeNotFoundException when no start pattern with a quiet zone is found, a
     * character pattern is unknown, the stop pattern lacks its quiet zone, or nothing lies between
     * start and stop; throws BarcodeChecksumException when the check character does not match.
     */
    @Override // com.instabug.library.LinearBarcodeReader
    public DecodeResult decodeRow(int rowNumber, BitRow row, Map<DecodeHint, ?> hints) throws BarcodeNotFoundException, BarcodeChecksumException, BarcodeFormatException {
        char decodedChar;
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        StringBuilder result = this.decodeBuffer;
        result.setLength(0);
        int width = row.size;
        // Scanning begins at the first set bit, so the window always starts on a bar; isWhite
        // tracks the colour of the run being counted.
        int rowOffset = row.getNextSet(0);
        int counterPosition = 0;
        int patternStart = rowOffset;
        int patternLength = counters.length;
        boolean isWhite = false;
        while (true) {
            if (rowOffset >= width) {
                break;
            }
            // A pixel of the current colour extends the current counter; a colour change either
            // moves to the next counter or, once all nine are filled, tests the window.
            if (row.get(rowOffset) != isWhite) {
                counters[counterPosition] = counters[counterPosition] + 1;
            } else {
                if (counterPosition != patternLength - 1) {
                    counterPosition++;
                } else if (getPatternBits(counters) == ASTERISK_ENCODING && row.isRange(Math.max(0, patternStart - ((rowOffset - patternStart) / 2)), patternStart, false)) {
                    // start keeps the start pattern's first pixel and the pixel just past it, for
                    // the left result point.
                    int[] start = {patternStart, rowOffset};
                    int startEnd = start[1];
                    int nextStart = row.getNextSet(startEnd);
                    int end = row.size;
                    while (true) {
                        // Each character is nine elements, beginning at the next bar after the
                        // previous character.
                        LinearBarcodeReader.fillCounters(row, nextStart, counters);
                        int pattern = getPatternBits(counters);
                        if (pattern < 0) {
                            throw BarcodeNotFoundException.INSTANCE;
                        }
                        // Linear search through the table; a pattern that is not in it is accepted
                        // only if it is the asterisk.
                        int index = 0;
                        while (true) {
                            int[] encodings = CHARACTER_ENCODINGS;
                            if (index >= encodings.length) {
                                if (pattern == ASTERISK_ENCODING) {
                                    decodedChar = '*';
                                    break;
                                }
                                throw BarcodeNotFoundException.INSTANCE;
                            } else if (encodings[index] == pattern) {
                                decodedChar = ALPHABET.charAt(index);
                                break;
                            } else {
                                index++;
                            }
                        }
                        result.append(decodedChar);
                        int counterCount = counters.length;
                        // lastStart ends one past the character's last element; followingStart
                        // skips the gap to the next bar.
                        int lastStart = nextStart;
                        for (int i = 0; i < counterCount; i++) {
                            lastStart += counters[i];
                        }
                        int followingStart = row.getNextSet(lastStart);
                        if (decodedChar == '*') {
                            // Any asterisk ends decoding here, and it is removed from the text.
                            result.setLength(result.length() - 1);
                            int totalCounters = counters.length;
                            int patternWidth = 0;
                            for (int i = 0; i < totalCounters; i++) {
                                patternWidth += counters[i];
                            }
                            // The trailing quiet zone must be at least half the pattern width.
                            if (followingStart == end || ((followingStart - nextStart) - patternWidth) << 1 >= patternWidth) {
                                // The ALPHABET indices of all characters before the last are
                                // summed modulo 43 and must give the last one, e.g. for "AB" the
                                // sum is 10 + 11 = 21, so "ABL" passes and returns "AB".
                                if (this.usingCheckDigit) {
                                    int checkPosition = result.length() - 1;
                                    int total = 0;
                                    for (int i = 0; i < checkPosition; i++) {
                                        total += ALPHABET.indexOf(this.decodeBuffer.charAt(i));
                                    }
                                    if (result.charAt(checkPosition) != ALPHABET.charAt(total % 43)) {
                                        throw BarcodeChecksumException.getInstance();
                                    }
                                    result.setLength(checkPosition);
                                }
                                if (result.length() != 0) {
                                    String text = result.toString();
                                    // The result points run from the middle of the start pattern
                                    // to the middle of the stop pattern, on the scanned row.
                                    float left = (start[1] + start[0]) / 2.0f;
                                    float y = rowNumber;
                                    return new DecodeResult(text, null, new BarcodePoint[]{new BarcodePoint(left, y), new BarcodePoint((patternWidth / 2.0f) + nextStart, y)}, BarcodeType.CODE_39);
                                }
                                throw BarcodeNotFoundException.INSTANCE;
                            }
                            throw BarcodeNotFoundException.INSTANCE;
                        }
                        nextStart = followingStart;
                    }
                } else {
                    // Not a start pattern: the first bar and space are dropped, the other seven
                    // counters shift down two places so the window still starts on a bar,
                    // patternStart advances by the dropped widths, and counting resumes in the
                    // eighth counter.
                    patternStart += counters[0] + counters[1];
                    int shiftedPosition = counterPosition - 1;
                    System.arraycopy(counters, 2, counters, 0, shiftedPosition);
                    counters[shiftedPosition] = 0;
                    counters[counterPosition] = 0;
                    counterPosition = shiftedPosition;
                }
                // The pixel that changed colour starts the new run.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
            rowOffset++;
        }
        // Reached the row's end without finding a start pattern.
        throw BarcodeNotFoundException.INSTANCE;
    }
}
