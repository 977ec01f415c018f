package com.instabug.library;

/**
 * Attribute id arrays used for styled attribute lookups.
 */
public final class AttrIds {
  /**
   * Styleable attribute id lists; their order sets the index of each value read.
   */
  public static final int[] ATTRS_PRIMARY = {2130969752, 2130969753, 2130969755, 2130969758};
  public static final int[] ATTRS_SECONDARY = {2130969754, 2130969756, 2130969759, 2130969760, 2130969761};
  public static final int[] ATTRS_TERTIARY = {2130969757};
}
