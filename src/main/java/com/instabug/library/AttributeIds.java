/*
 * Groups fixed integer attribute ids into five constant arrays that other code reads by reference.
 */
package com.instabug.library;

public final class AttributeIds {

    public static final int[] ATTRS_SHAPE = new int[]{2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968990, 2130968991};
    /**
     * Its first id is also the first entry of ATTRS_ICON, so the two arrays share that attribute.
     */
    public static final int[] ATTRS_BASE = new int[]{16843173, 16843551, 2130968622};
    public static final int[] ATTRS_STATE = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968983, 2130968992, 2130968993, 2130968994, 2130969706};
    public static final int[] ATTRS_LAYOUT = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_ICON = new int[]{16843173, 16844052};
}
