/*
 * Works out table column widths by measuring text through an SsdView. The constructor rejects a
 * null view or StringResolver. measureColumns measures one column of every row, then the headers
 * and footers, and returns the widest result. measureColumns$default is the entry point for
 * callers that omit the padding argument; it forwards everything else unchanged.
 */
package com.instabug.library;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class SsdTableBuilder {

    public final SsdView view;
    public final StringResolver strings;

    public SsdTableBuilder(SsdView ssdView, StringResolver stringResolver) {
        Intrinsics.checkNotNullParameter(ssdView, "view");
        Intrinsics.checkNotNullParameter(stringResolver, "strings");
        this.view = ssdView;
        strings = stringResolver;
    }

    /**
     * Any mask without bit 0x20 keeps the caller's padding. For example, mask 32 with padding 12
     * measures with padding 0.
     */
    public static int measureColumns$default(SsdTableBuilder ssdTableBuilder, List rows, int column, List headers, List footers, boolean emphasized, int padding, int mask) {
        // bit 0x20 of the mask marks the padding as defaulted
        if ((mask & 32) != 0) {
            padding = 0;
        }
        return ssdTableBuilder.measureColumns(rows, column, headers, footers, emphasized, padding);
    }

    /**
     * Measures the given column of each row, then each header and footer, adding the padding to
     * every width. The widest of all these widths is returned, and 0 when all are empty.
     */
    public final int measureColumns(List<? extends List<String>> rows, int column, List<String> headers, List<String> footers, boolean emphasized, int padding) {
        Collection rowWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
        for (List<String> row : rows) {
            // Row cells are measured with the flags false and true, unlike headers and footers.
            // column must be a valid index in every row, or List.get throws
            // IndexOutOfBoundsException.
            rowWidths.add(SsdView.Companion.measureText$default(view, row.get(column), false, true, 2, null) + padding);
        }
        Collection headerWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headers, 10));
        for (String header : headers) {
            // Headers and footers follow the emphasized argument, so the same text can measure
            // wider or narrower than a row cell.
            headerWidths.add(SsdView.Companion.measureText$default(view, header, emphasized, false, 4, null) + padding);
        }
        List listPlus = CollectionsKt.plus(rowWidths, headerWidths);
        Collection footerWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(footers, 10));
        for (String footer : footers) {
            footerWidths.add(SsdView.Companion.measureText$default(view, footer, emphasized, false, 4, null) + padding);
        }
        List allWidths = CollectionsKt.plus(listPlus, footerWidths);
        // Example: rows measuring 40 and 55, one header of 60, no footers and padding 8 give
        // widths 48, 63 and 68, so 68 is returned. Empty rows, headers and footers give 0.
        Integer first = allWidths.isEmpty() ? null : (Integer) Collections.max(allWidths);
        return first == null ? 0 : first.intValue();
    }
}
