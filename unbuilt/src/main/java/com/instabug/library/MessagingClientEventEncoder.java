/*
 * Stateless singleton that writes a DefaultHolder's source value to a FieldWriter under the
 * messagingClientEvent field name. The static block builds that name once and tags it with a
 * FieldTag of 1 and NumberEncoding.DEFAULT. The tag is stored in an unmodifiable copy of a map
 * keyed by annotation type.
 */
package com.instabug.library;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MessagingClientEventEncoder implements ResultConverter {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

    public static final FieldName messagingClientEventKey;

    static {
        NumberEncoding encoding = NumberEncoding.DEFAULT;
        Annotation tag = new FieldTag(1, encoding);
        Map properties = new HashMap<>();
        properties.put(tag.annotationType(), tag);
        messagingClientEventKey = new FieldName("messagingClientEvent", Collections.unmodifiableMap(new HashMap<>(properties)), null);
    }

    @Override
    public final void encode(final Object o, final Object o1) throws IOException {
        // o must be a DefaultHolder and o1 a FieldWriter.
        final DefaultHolder messagingClientEvent = (DefaultHolder) o;
        ((FieldWriter) o1).add(messagingClientEventKey, messagingClientEvent.source);
    }

}
