package com.instabug.library;

/** A node that {@link LayoutCursor} lays out; it declares no members. */
public class LayoutNode {
}
