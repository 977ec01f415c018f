/*
 * Plain mutable state holder with public fields and no methods. sizes starts null, count and
 * position start at zero, and children starts as an empty list.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

public class LayoutCursor {
    public LayoutNode current;
    public int[] sizes = null;
    public int count = 0;
    public int position = 0;
    public boolean hasOverflow;
    public int maxWidth;
    public int rowCount;
    public int x;
    public int y;
    public final List<LayoutNode> children = new ArrayList<>();
    public int columnCount;
}
