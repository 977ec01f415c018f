/*
 * Pairs one shape's path, created empty and filled in place, with a float position.
 */
package com.instabug.library;

import android.graphics.Path;

/** A candidate shape in the 28x28 grid strokes are compared in, with its inset as a fraction of the grid. */
public class Template {
    public final Path path = new Path();
    public float position;
}
