/*
 * Scores how well a drawn path matches generated rectangle or oval outlines by drawing both onto
 * 28 by 28 bitmaps and counting exact pixel colors. The constructor normalizes the path through
 * PathHelper, measures it and counts its pixels by half. findBestCandidate builds or reuses
 * template lists in TemplateCache, shifts each template with PathHelper.transform, runs
 * extractFeatures on every shifted copy against the stored path, and returns the highest-ranked
 * FeatureVector. The shared paint keeps its stroke style and width, and each drawing step sets its
 * color.
 */
package com.instabug.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class StrokeFeatureExtractor {
    public final Path path;
    public float pathLength;
    /**
     * Counts from the constructor's drawing of the normalized path: filledCount is the total, and
     * the four half counts split the same pixels by row and by column.
     */
    public int filledCount;
    public Paint paint;
    public int topCount;
    public int bottomCount;
    public int leftCount;
    public int rightCount;

    public StrokeFeatureExtractor(Path _path) {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2f);
        path = PathHelper.normalize(_path);

        final PathMeasure pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
        final Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);

        canvas.drawPath(path, paint);

        final int[] pixels = new int[28 * 28];
        bitmap.getPixels(pixels, 0, 28, 0, 0, 28, 28);

        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] == Color.RED) {
                filledCount++;
                // pixels.length / 2 is 392, the first 14 rows; for example, index 400 is row 14,
                // column 8, so it counts as bottom and left.
                if (i < pixels.length / 2) {
                    topCount++;
                } else {
                    bottomCount++;
                }
                if (i % 28 < 14) {
                    leftCount++;
                } else {
                    rightCount++;
                }
            }
        }
    }

    public final FeatureVector extractFeatures(final Path guidePath, final Path path) {
        final Bitmap bitmap = Bitmap.createBitmap(28, 28, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // -0x1000000 is opaque black, 0xFF000000; the guide's black pixels give blackCount.
        paint.setColor(-0x1000000);

        canvas.drawPath(guidePath, paint);

        final int[] pixels = new int[28 * 28];
        bitmap.getPixels(pixels, 0, 28, 0, 0, 28, 28);
        int blackCount = 0;

        for (int pixel : pixels) {
            if (pixel == -0x1000000) {
                blackCount++;
            }
        }
        // Half-transparent white over black blends to gray where both paths overlap
        paint.setColor(0x80ffffff);
        canvas.drawPath(path, paint);

        final int[] pixels2 = new int[28 * 28];
        bitmap.getPixels(pixels2, 0, bitmap.getWidth(), 0, 0, 28, 28);

        float emptyCount = 0;
        float overlapCount = 0;
        int grayCount = 0;
        // Pixels still equal to 0x80ffffff are counted as overlapCount, pixels still opaque black
        // (guide the stroke missed) as emptyCount.
        for (final int pixel : pixels2) {
            if (pixel == 0xff808080) {
                grayCount++;
            } else if (pixel == 0x80ffffff) {
                overlapCount++;
            } else if (pixel == -0x1000000) {
                emptyCount++;
            }
        }

        final FeatureVector vector = new FeatureVector();
        vector.grayCount = grayCount;
        // Relates stray stroke pixels to the stroke size counted by the constructor; a filledCount
        // or blackCount of zero makes these float ratios infinite or NaN.
        vector.overlapRatio = overlapCount / filledCount;
        vector.emptyRatio = emptyCount / blackCount;

        // Mean of the covered share of the guide, one minus the missed share and one minus the
        // stray share. Example: blackCount 100, grayCount 80, emptyCount 20, overlapCount 10 and
        // filledCount 50 give (0.8 + 0.8 + 0.8) / 3 = 0.8.
        vector.score = (vector.grayCount / (float) blackCount + (1 -
                vector.emptyRatio) + (1 - vector.overlapRatio)) / 3;


        vector.leftCount = leftCount;
        vector.topCount = topCount;
        vector.rightCount = rightCount;
        vector.bottomCount = bottomCount;
        vector.pathLength = pathLength;

        return vector;
    }

    public FeatureVector findBestCandidate(final int shapeId) {
        List<Template> templates = null;
        final List<FeatureVector> vectors = new ArrayList<>();
        // Only shapeId 2 (rectangles) and 3 (ovals) produce templates; any other value leaves
        // vectors empty, and Collections.max then throws NoSuchElementException.
        if (shapeId == 2) {
            // On the first call the cache list is created empty and templates stays null, so the
            // loop below fills it; later calls reuse the cached list.
            if (TemplateCache.squares == null) {
                TemplateCache.squares = new ArrayList<>();
            } else {
                templates = TemplateCache.squares;
            }
        } else if (shapeId == 3) {
            if (TemplateCache.circles == null) {
                TemplateCache.circles = new ArrayList<>();
            } else {
                templates = TemplateCache.circles;
            }
        }
        if (templates == null) {
            final RectF rect = new RectF(0, 0f, 28, 28);

            // Twelve templates, each inset one more unit on left and right while top and bottom
            // stay at 0 and 28: the first spans 1 to 27, the twelfth 12 to 16.
            for (int i2 = 0; i2 < 12; i2++) {
                final Template template = new Template();
                rect.left += 1;
                rect.right -= 1;

                if (shapeId == 2) {
                    template.path.addRect(rect, Path.Direction.CW);
                    TemplateCache.squares.add(template);
                } else if (shapeId == 3) {
                    template.path.addOval(rect, Path.Direction.CW);
                    TemplateCache.circles.add(template);
                }

                // The left inset as a fraction of 28, from 1/28 ≈ 0.036 up to 12/28 ≈ 0.43.
                template.position = rect.left / 28f;
            }
            if (shapeId == 2) {
                templates = TemplateCache.squares;
            } else if (shapeId == 3) {
                templates = TemplateCache.circles;
            }
        }
        if (templates != null && !templates.isEmpty()) {
            for (final Template template : templates) {
                // Offsets 0 to 170 in steps of 10, so at most 12 × 18 = 216 vectors.
                for (int i = 0; i < 18; i++) {

                    final int offset = i * 10;
                    final Path translated = PathHelper.transform(template.path, offset);
                    final FeatureVector vector = extractFeatures(translated, path);
                    vector.offset = offset;
                    vector.startOffset = template.position;
                    vectors.add(vector);
                    if (shapeId == 3 && template.position == 0) {
                        break;
                    }
                }
            }
        }
        final FeatureVector featureVector = Collections.max(vectors);
        averageScore(vectors);
        Objects.requireNonNull(featureVector);
        return featureVector;
    }

    /**
     * An empty list divides 0 by 0 and returns NaN.
     */
    public final float averageScore(List<FeatureVector> vectors) {
        float averageScore = 0;
        for (FeatureVector vector : vectors) {
            averageScore += vector.score;
        }
        averageScore /= vectors.size();
        return averageScore;
    }


}
