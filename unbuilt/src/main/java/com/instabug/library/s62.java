/*
 * Contract that reports whether a model is handled (b) and builds, for a width, height and
 * options, an a holding a key, alternate keys and a data fetcher.
 */
package com.instabug.library;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public interface s62<Model, Data> {
    a<Data> a(Model model, int width, int height, ji2 options);

    boolean b(Model model);

    class a<Data> {
        public final oq1 a;
        public final List<oq1> b;
        public final qh0<Data> c;

        public a(oq1 sourceKey, qh0<Data> fetcher) {
            // Alternate keys are always empty in this constructor; a null key or fetcher makes it
            // throw NullPointerException.
            List<oq1> alternateKeys = Collections.emptyList();
            Objects.requireNonNull(sourceKey, "Argument must not be null");
            a = sourceKey;
            Objects.requireNonNull(alternateKeys, "Argument must not be null");
            b = alternateKeys;
            Objects.requireNonNull(fetcher, "Argument must not be null");
            this.c = fetcher;
        }
    }
}
