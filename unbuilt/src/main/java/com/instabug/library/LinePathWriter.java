/*
 * Writes a point as a PathBuilder lineTo call that uses toY and zero.
 */
package com.instabug.library;

public class LinePathWriter {

   public void writePoint(float toY, float toX, float prevY, PathBuilder path) {
      path.lineTo(toY, 0.0F);
   }

}
