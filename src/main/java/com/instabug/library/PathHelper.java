/*
 * Normalizes drawn paths for comparison and hands rotation on to PathRotator.
 */
package com.instabug.library;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** Brings drawn paths into the 28x28 grid strokes are compared in. */
public final class PathHelper {
    private PathHelper() {
    }

    /** The path scaled to fill the grid, keeping its proportions, and centred in it. */
    public static Path normalize(Path path) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // The longer side becomes 26, leaving 1 unit free at each edge once centred on 14: a 52x13
        // path scales by 0.5 to 26x6.5. The max with 1 keeps an empty path from dividing by zero.
        float scale = 26f / Math.max(1f, Math.max(bounds.width(), bounds.height()));
        Matrix matrix = new Matrix();
        matrix.setTranslate(-bounds.centerX(), -bounds.centerY());
        // Centring comes before scaling, so the shape grows about its own centre.
        matrix.postScale(scale, scale);
        matrix.postTranslate(14f, 14f);
        Path normalized = new Path();
        path.transform(matrix, normalized);
        return normalized;
    }

    /** The path turned by the given degrees about the grid's centre. */
    public static Path transform(Path path, int degrees) {
        return PathRotator.rotate(path, degrees);
    }
}
