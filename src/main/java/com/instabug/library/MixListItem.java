/*
 * Immutable row of the mix chooser list. matches() says whether two rows are the same entry, by
 * details.id. equals and hashCode say whether its shown content changed, covering details,
 * selection and catalog mode but not description.
 */
package com.instabug.library;

import java.util.Objects;

/** A row of the mix chooser: a mix of the job site ([catalogMode] DEFAULT) or the unknown mix (UNKNOWN). */
public final class MixListItem implements ListItem {
    public final OrderItemDetails details;
    public final String description;
    public final CatalogMode catalogMode;
    public final boolean selected;

    public MixListItem(OrderItemDetails details, String description, CatalogMode catalogMode, boolean selected) {
        this.details = details;
        this.description = description;
        this.catalogMode = catalogMode;
        this.selected = selected;
    }

    @Override
    public boolean matches(ListItem other) {
        // details must be non-null on the other row. Ids compare null-safely, so two rows whose
        // ids are both null match.
        return other instanceof MixListItem && Objects.equals(((MixListItem) other).details.id, details.id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MixListItem && ((MixListItem) other).details.equals(details)
                && ((MixListItem) other).selected == selected && ((MixListItem) other).catalogMode == catalogMode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(details, selected, catalogMode);
    }
}
