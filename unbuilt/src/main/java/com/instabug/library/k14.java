/*
 * Builds the rows for one payload of an order, keeping only products whose type u equals the
 * requested productType. If payload.B is true, each of the payload's own entries is matched by id
 * against the given products. Otherwise the lines of every order entry tied to the payload are
 * collected, and each line's product is used directly. In that case a missing name is looked up on
 * the jobsite's copy of the product. Each row carries the value c.b returns for the product, the
 * product's code s, and the product itself.
 */
package com.instabug.library;

import com.eltara.k.common.app.ExtensionKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class k14 {
    public final xp2 a;
    public final fh4 b;
    public final zz2 c;
    public final ga d;
    public final mt3 e;

    public k14(xp2 orderWithPayloadDetailUiMapper, fh4 volumeUtils, zz2 productUtils, ga appHelper, mt3 strings) {
        a = orderWithPayloadDetailUiMapper;
        b = volumeUtils;
        c = productUtils;
        d = appHelper;
        e = strings;
    }

    /**
     * Rows keep the order of their source. An entry or line with no qualifying product adds no
     * row. The result is always a new list and may be empty.
     */
    public final List<sz2> a(ki2 order, ht2 payload, List<jz2> products, in3 jobsite, yz2 productType) {
        ArrayList<sz2> result;
        if (payload.B) {
            // The payload lists its entries itself: pair each with the first product of the requested type.
            Iterable<?> payloadEntries = payload.C;
            result = new ArrayList<>();
            for (Object element : payloadEntries) {
                it2 payloadEntry = (it2) element;
                jz2 match = null;
                // Only the first product whose q equals the entry's a and whose type matches is
                // used, and later duplicates are ignored. Intrinsics.areEqual treats two nulls as
                // equal.
                Iterator<jz2> iterator = products.iterator();
                while (iterator.hasNext()) {
                    jz2 product = iterator.next();
                    if (Intrinsics.areEqual(product.q, payloadEntry.a) && product.u == productType) {
                        match = product;
                        break;
                    }
                }
                if (match != null) {
                    String name = c.b(match);
                    // In this branch only the code falls back to "--". The name gets no jobsite
                    // lookup and no placeholder.
                    String code = iy2.D(match.s) ? "--" : match.s;
                    result.add(new sz2(name, code, match, tz2.DEFAULT, false, false, true));
                }
            }
        } else {
            // Otherwise collect the lines of every order entry that belongs to this payload.
            Iterable<?> orderEntries = order.y;
            List<ul2> matchingEntries = new ArrayList<>();
            for (Object element : orderEntries) {
                ul2 orderEntry = (ul2) element;
                // Entries are linked to the payload by comparing the entry's q with payload.k. Two
                // nulls count as a match.
                if (Intrinsics.areEqual(orderEntry.q, payload.k)) {
                    matchingEntries.add(orderEntry);
                }
            }
            List<Object> lines = new ArrayList<>();
            for (ul2 orderEntry : matchingEntries) {
                su.m0(lines, orderEntry.w);
            }
            result = new ArrayList<>();
            for (Object element : lines) {
                vl2 line = (vl2) element;
                jz2 product = line.u;
                // Lines with no product, or whose product type differs, are skipped before any
                // name lookup.
                if (product == null || product.u != productType) {
                    continue;
                }
                String name = c.b(product);
                // A name that fails isNotNullOrBlank is reset to null, so the jobsite fallback
                // below runs for it.
                if (name == null || !ExtensionKt.isNotNullOrBlank(name)) {
                    name = null;
                }
                if (name == null) {
                    // Fall back to the jobsite's copy of the product with the same id.
                    String productId = line.t;
                    jz2 fallbackProduct = null;
                    // The fallback needs both a jobsite and the line's product id t. Without
                    // either of them, the name stays null.
                    if (jobsite != null && productId != null) {
                        Iterator<pn3> iterator = jobsite.x.iterator();
                        while (iterator.hasNext()) {
                            pn3 candidate = iterator.next();
                            jz2 candidateProduct = candidate.r;
                            // The first jobsite item whose product's q equals the id wins. Items
                            // with no product compare as null, which cannot equal the non-null
                            // productId.
                            if (Intrinsics.areEqual(candidateProduct == null ? null : candidateProduct.q, productId)) {
                                fallbackProduct = candidate.r;
                                break;
                            }
                        }
                    }
                    name = fallbackProduct == null ? null : c.b(fallbackProduct);
                }
                // The row still holds the line's own product even when its name came from the
                // jobsite copy.
                String displayName = iy2.D(name) ? "--" : name;
                String code = !iy2.D(product.s) ? product.s : "--";
                result.add(new sz2(displayName, code, product, tz2.DEFAULT, false, false, true));
            }
        }
        return result;
    }
}
