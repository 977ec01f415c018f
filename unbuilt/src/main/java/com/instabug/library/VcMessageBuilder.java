/*
 * Builder for VcMessage messages; both constructors start from VcMessage's default instance.
 */
package com.instabug.library;

public final class VcMessageBuilder extends MessageBuilderBase<VcMessage, VcMessageBuilder> {
    public VcMessageBuilder() {
        super(VcMessage.getDefaultInstance());
    }

    public VcMessageBuilder(BundleUtils2 marker) {
        super(VcMessage.getDefaultInstance());
    }
}
