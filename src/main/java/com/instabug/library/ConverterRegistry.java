/*
 * Registry of converter entries, each mapping a source class to a target class through a
 * ResourceTranscoder, queried for the target classes a source can reach. findConverters is
 * synchronized on the registry; the entries list is public and final, so callers add entries to it
 * directly.
 */
package com.instabug.library;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import java.util.ArrayList;
import java.util.List;

public class ConverterRegistry {

    // List to hold all registered converters.
    public final List<ConverterEntry<?, ?>> entries = new ArrayList<>();

    public synchronized <Z, R> List<Class<R>> findConverters(Class<Z> source, Class<R> target) {
        List<Class<R>> matchingConverters = new ArrayList<>();
        // If the source is already a subtype of the target, no converter is needed and the result
        // is just [target]. For example, ArrayList to List gives [List].
        if (target.isAssignableFrom(source)) {
            matchingConverters.add(target);
            return matchingConverters;
        }

        // Otherwise the target is added once for each matching entry. Two matching entries give
        // [target, target], and no match gives an empty list.
        for (ConverterEntry<?, ?> entry : entries) {
            if (entry.matches(source, target)) {
                matchingConverters.add(target);
            }
        }
        return matchingConverters;
    }


    public static final class ConverterEntry<Z, R> {
        public final Class<Z> sourceType;
        public final Class<R> targetType;
        public final ResourceTranscoder<Z, R> converter;

        public ConverterEntry(Class<Z> sourceType,
                              Class<R> targetType,
                              ResourceTranscoder<Z, R> converter) {
            this.sourceType = sourceType;
            this.targetType = targetType;
            this.converter = converter;
        }

        /**
         * Matches when this entry accepts the requested source or one of its supertypes, and
         * produces the requested target or one of its subtypes.
         */
        public boolean matches(Class<?> source, Class<?> target) {
            return sourceType.isAssignableFrom(source) && target.isAssignableFrom(targetType);
        }
    }
}
