/*
 * Stores the source, a new fo0, an empty list and a tg4 built with 12, then registers an r6
 * observer on the source, which must be an hi2 at runtime.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.List;

public class s6 {
    public final yl0<p6> a;
    public volatile bl c;
    public final List<al> d;
    public volatile t6 b;

    public s6(yl0<p6> source) {
        fo0 store = new fo0();
        tg4 logger = new tg4(12);
        a = source;
        c = store;
        d = new ArrayList<>();
        b = logger;
        r6 observer = new r6(this, 2);
        ((hi2) source).a(observer);
    }
}
