/*
 * Base class for a grid of 8-bit luminance values, exposed as a whole matrix or row by row.
 * Subclasses supply getMatrix and getRow. toString builds a text picture from the rows, and invert
 * wraps the source in an InvertedPixelBuffer. Rotation is refused unless a subclass overrides it.
 */
package com.instabug.library;

public abstract class LuminanceSource {
    public final int height;
    public final int width;

    /**
     * The first argument is the width and the second the height.
     */
    public LuminanceSource(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    public abstract byte[] getMatrix();

    public abstract byte[] getRow(int i, byte[] bArr);

    public boolean isRotateSupported() {
        return false;
    }

    @Override
    public final String toString() {
        // One row buffer is handed to getRow for every row, and whatever array getRow returns is
        // used for that row.
        byte[] bArr = new byte[this.width];
        StringBuilder sb = new StringBuilder((this.width + 1) * this.height);
        for (int i = 0; i < this.height; i++) {
            bArr = getRow(i, bArr);
            for (int i2 = 0; i2 < this.width; i2++) {
                // Masking with 255 turns the signed byte into 0 to 255: byte -56 becomes 200,
                // which lands in the top band and prints as a space, while darker values print as
                // denser characters.
                int i3 = bArr[i2] & 255;
                char c = i3 < 64 ? '#' : i3 < 128 ? '+' : i3 < 192 ? '.' : ' ';
                sb.append(c);
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    public LuminanceSource invert() {
        return new InvertedPixelBuffer(this);
    }

    public LuminanceSource rotate90() {
        throw new UnsupportedOperationException("This luminance source does not support rotation by 90 degrees.");
    }
}
