/*
 * Builds ProtoRequest messages. Both constructors give the parent builder ProtoRequest's default
 * instance as the starting message.
 */
package com.instabug.library;

public final class ProtoRequestBuilder extends MessageBuilder<ProtoRequest, ProtoRequestBuilder> {

    public ProtoRequestBuilder(ProtoAccessMarker accessMarker) {
        super(ProtoRequest.getDefaultInstance());
    }

    public ProtoRequestBuilder() {
        super(ProtoRequest.getDefaultInstance());
    }
}
