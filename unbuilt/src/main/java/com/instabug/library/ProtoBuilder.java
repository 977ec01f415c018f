/*
 * Builder seeded with SecondaryMessage's default when variant is 1, and with PrimaryMessage's
 * otherwise.
 */
package com.instabug.library;

public final class ProtoBuilder extends MessageBuilder3<PrimaryMessage, ProtoBuilder> {
    public ProtoBuilder(int variant) {
        super(variant != 1 ? PrimaryMessage.getDefaultInstance() : SecondaryMessage.getDefaultInstance());
    }
}
