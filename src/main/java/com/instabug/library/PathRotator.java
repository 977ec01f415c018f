/*
 * Rotates a path about (14, 14), the centre of the grid PathHelper normalizes into, and returns a
 * new path.
 */
package com.instabug.library;

import android.graphics.Matrix;
import android.graphics.Path;

/** Turns a path of the 28x28 grid about its centre. */
public final class PathRotator {
    private PathRotator() {
    }

    public static Path rotate(Path path, int degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees, 14f, 14f);
        Path rotated = new Path();
        path.transform(matrix, rotated);
        return rotated;
    }
}
