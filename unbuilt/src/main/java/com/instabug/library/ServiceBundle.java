/*
 * Holds a final UserAttributesStore as session and a final OutputSink as config.
 */
package com.instabug.library;

public class ServiceBundle {

    public final OutputSink config;

    public final UserAttributesStore session;

    public ServiceBundle(UserAttributesStore userAttributesStore, OutputSink outputSink) {
        this.session = userAttributesStore;
        this.config = outputSink;
    }
}
