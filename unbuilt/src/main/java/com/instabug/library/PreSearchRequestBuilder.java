/*
 * Builder for PreSearchRequestProto messages whose constructors both start from the message's
 * default instance.
 */
package com.instabug.library;

public final class PreSearchRequestBuilder extends MessageBuilder<PreSearchRequestProto, PreSearchRequestBuilder> {

    public PreSearchRequestBuilder() {
        super(PreSearchRequestProto.getDefaultInstance());
    }

    /**
     * Starts from the same default instance as the no-argument constructor.
     */
    public PreSearchRequestBuilder(ProtoDataStore protoDataStore) {
        super(PreSearchRequestProto.getDefaultInstance());
    }
}
