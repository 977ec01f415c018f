/*
 * Holds three single-entry attribute id arrays; the first two contain the same id.
 */
package com.instabug.library;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds2 {
    public static final int[] attrsPrimary = new int[]{16842755};
    public static final int[] attrsSecondary = new int[]{16842755};
    public static final int[] attrsTertiary = new int[]{2130968879};
}
