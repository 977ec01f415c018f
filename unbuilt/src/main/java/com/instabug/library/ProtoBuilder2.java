/*
 * Builder for ProtoRecord; both constructors start from its default instance.
 */
package com.instabug.library;

public final class ProtoBuilder2 extends MessageBuilderBase<ProtoRecord, ProtoBuilder2> {
    public ProtoBuilder2() {
        super(ProtoRecord.getDefaultInstance());
    }

    public ProtoBuilder2(AccessMarker marker) {
        super(ProtoRecord.getDefaultInstance());
    }
}
