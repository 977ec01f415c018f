/*
 * One boolean query, answered entirely by each implementing row.
 */
package com.instabug.library;

/** A list row that can show the just-placed-order animation. */
public interface NewOrderEntry {
    boolean shouldShowNewOrderAnimation();
}
