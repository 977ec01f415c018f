/*
 * Describes one document row: its title, its document type and whether it is selected, which can
 * still change after construction.
 */
package com.instabug.library;

import com.eltara.k.common.device.legal.LegalDocumentType;

/** One document listed on the legal agreements screen; the first one starts selected. */
public final class LegalItem {
    public final String title;
    public final LegalDocumentType type;
    public boolean selected;

    /** Bit 4 of defaults leaves the item unselected. */
    public LegalItem(String title, LegalDocumentType type, boolean selected, int defaults) {
        this.title = title;
        this.type = type;
        // The item is selected only when selected is true and bit 4 is clear: defaults 4 or 6 give
        // false, while defaults 0 or 1 keep selected as passed.
        this.selected = (defaults & 4) == 0 && selected;
    }
}
