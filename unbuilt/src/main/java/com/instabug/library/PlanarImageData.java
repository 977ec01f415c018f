/*
 * Wraps raw planar image bytes with their width, height and crop offset, rejecting buffers smaller
 * than width times height; cropRect and inverted are not set here.
 */
package com.instabug.library;

import android.graphics.Rect;

public class PlanarImageData {
    public Rect cropRect;
    public boolean inverted;
    public PlanarBuffer source;
    public int cropLeft;
    public int cropTop;

    public PlanarImageData(byte[] data, int width, int height, int cropTop, int cropLeft) {
        this.source = new PlanarBuffer(data, width, height);
        this.cropLeft = cropLeft;
        this.cropTop = cropTop;
        // For example, 640x480 needs at least 307200 bytes; extra trailing bytes are accepted.
        if (width * height > data.length) {
            StringBuilder append = new StringBuilder("Image data does not match the resolution. ").append(width).append("x").append(height).append(" > ");
            append.append(data.length);
            throw new IllegalArgumentException(append.toString());
        }
    }
}
