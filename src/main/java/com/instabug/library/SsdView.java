/*
 * Lets the SSD table measure cell text in pixels, with a static helper that fills in false for any
 * style flag that was left out.
 */
package com.instabug.library;

/** What the SSD table is measured against (SsdTableBuilder): the width a cell's text takes on the screen. */
public interface SsdView {

    /** Width in pixels of the text, in the emphasized (header) or the small (value) paint. */
    int measureText(String text, boolean emphasized, boolean small);

    final class Companion {
        /** Default-argument bridge: bit 0x2 leaves emphasized false, bit 0x4 leaves small false. */
        public static int measureText$default(SsdView view, String text, boolean emphasized, boolean small, int mask, Object marker) {
            // Bit 0x1 is not checked: mask 6 measures with both flags false, and mask 2 keeps
            // small as it was passed.
            if ((mask & 2) != 0) {
                emphasized = false;
            }
            if ((mask & 4) != 0) {
                small = false;
            }
            return view.measureText(text, emphasized, small);
        }
    }
}
