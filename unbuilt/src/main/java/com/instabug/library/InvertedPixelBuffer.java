/*
 * Wraps a LuminanceBuffer and presents its pixels inverted, each byte b read as 255 - b, at the
 * source's size. Reads of the whole matrix or of a row go to the source and flip the result.
 * Rotation wraps the rotated source in a new inverted buffer, so the inversion survives rotation.
 */
package com.instabug.library;

public final class InvertedPixelBuffer extends LuminanceBuffer {
   public final LuminanceBuffer source;

   public InvertedPixelBuffer(LuminanceBuffer source) {
      super(source.width, source.height);
      this.source = source;
   }

   @Override
   public byte[] getMatrix() {
      byte[] matrix = this.source.getMatrix();
      // Writes into a new array so the source matrix stays unchanged; for example, 16 becomes 239.
      int area = this.width * this.height;
      byte[] newMatrix = new byte[area];

      for(int i = 0; i < area; ++i) {
         newMatrix[i] = (byte)(255 - (matrix[i] & 0xff));
      }

      return newMatrix;
   }

   @Override
   public byte[] getRow(int y, byte[] row) {
      // The array returned by the source is flipped in place and returned without a copy.
      byte[] tmp = this.source.getRow(y, row);
      int width = this.width;

      for(int x = 0; x < width; ++x) {
         tmp[x] = (byte)(255 - (tmp[x] & 0xff));
      }

      return tmp;
   }

   @Override
   public LuminanceBuffer getOriginal() {
      return this.source;
   }

   @Override
   public boolean isRotateSupported() {
      return this.source.isRotateSupported();
   }

   @Override
   public LuminanceBuffer rotateCounterClockwise() {
      return new InvertedPixelBuffer(this.source.rotateCounterClockwise());
   }
}
