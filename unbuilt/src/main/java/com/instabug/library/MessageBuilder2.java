/*
 * Both constructors start the builder from ProtoMessage's default instance.
 */
package com.instabug.library;

public final class MessageBuilder2 extends ProtoMessageBuilder<ProtoMessage, MessageBuilder2> {

    public MessageBuilder2() {
        super(ProtoMessage.getDefaultInstance());
    }

    public MessageBuilder2(BuilderToken token) {
        super(ProtoMessage.getDefaultInstance());
    }
}
