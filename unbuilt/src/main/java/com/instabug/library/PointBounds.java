/*
 * Bounding box built from up to four corner points in a BitGrid, filling in a missing side from
 * the grid's edge.
 */
package com.instabug.library;

public final class PointBounds {

    public final BitGrid frame;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    public final ImagePoint topLeft;
    public final ImagePoint bottomLeft;
    public final ImagePoint topRight;
    public final ImagePoint bottomRight;

    public PointBounds(BitGrid frame, ImagePoint topLeft, ImagePoint bottomLeft,
                ImagePoint topRight, ImagePoint bottomRight) throws ReaderFormatException {
        boolean leftExists = topLeft != null && bottomLeft != null;
        boolean rightExists = topRight != null && bottomRight != null;
        // At least one full side, with both of its points non-null, is required; otherwise the
        // shared ReaderFormatException is thrown.
        if (!leftExists && !rightExists) {
            throw ReaderFormatException.instance;
        }
        if (!leftExists) {
            topLeft = new ImagePoint(0, topRight.y);
            bottomLeft = new ImagePoint(0, bottomRight.y);
        } else if (!rightExists) {
            // Example: width 100, topLeft (10,5) and bottomLeft (12,40) give topRight (99,5) and
            // bottomRight (99,40), then left 10, right 99, top 5, bottom 40.
            topRight = new ImagePoint(frame.width - 1, topLeft.y);
            bottomRight = new ImagePoint(frame.width - 1, bottomLeft.y);
        }

        this.frame = frame;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // Extents take the outermost value of each pair, so a slanted side still fits inside.
        this.left = (int) Math.min(topLeft.x, bottomLeft.x);
        this.right = (int) Math.max(topRight.x, bottomRight.x);
        this.top = (int) Math.min(topLeft.y, topRight.y);
        this.bottom = (int) Math.max(bottomLeft.y, bottomRight.y);
    }

    /**
     * Copies references, so the copy shares the frame and point objects with source.
     */
    public PointBounds(PointBounds source) {
        this.frame = source.frame;
        this.topLeft = source.topLeft;
        this.bottomLeft = source.bottomLeft;
        this.topRight = source.topRight;
        this.bottomRight = source.bottomRight;
        this.left = source.left;
        this.right = source.right;
        this.top = source.top;
        this.bottom = source.bottom;
    }

}
