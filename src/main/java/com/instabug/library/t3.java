/*
 * One chooser row that pairs an additive with its description and selected flag. matches tells
 * whether two rows stand for the same product; equals tells whether they show the same state.
 */
package com.instabug.library;

import java.util.Objects;

/** A row of the additive chooser: an additive of the job site and whether the order line holds it. */
public final class t3 implements ListItem {
    public final OrderItemDetails product;
    public final String description;
    public final boolean selected;

    public t3(OrderItemDetails product, String description, boolean selected) {
        this.product = product;
        this.description = description;
        this.selected = selected;
    }

    @Override
    public boolean matches(ListItem other) {
        // Compares product ids only, so a row whose selection flipped still matches the old one.
        return other instanceof t3 && Objects.equals(((t3) other).product.id, product.id);
    }

    @Override
    public boolean equals(Object other) {
        // The description is ignored here. hashCode uses the same two fields, so rows that are
        // equal also hash alike.
        return other instanceof t3 && ((t3) other).product.equals(product) && ((t3) other).selected == selected;
    }

    @Override
    public int hashCode() {
        return Objects.hash(product, selected);
    }
}
