/*
 * Adapter that lets a pool create and measure int arrays under the tag IntegerArrayPool.
 */
package com.instabug.library;

/**
 * Array adapter for int arrays.
 *
 */
public final class IntArrayPoolFactory implements ArrayAdapter<int[]> {
  @Override public int getArrayLength(Object o) {
    return ((int[]) o).length;
  }

  @Override public Object newArray(int length) {
    return new int[length];
  }

  @Override public String getTag() {
    return "IntegerArrayPool";
  }

  @Override public int getElementSizeBytes() {
    // A Java int occupies four bytes.
    return 4;
  }
}
