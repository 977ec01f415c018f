package com.instabug.library;

/**
 * Base type for builders of {@link AbstractMessage2} messages.
 */
public abstract class AbstractMessageBuilder2<
        MessageType extends AbstractMessage2<MessageType, BuilderType>,
        BuilderType extends AbstractMessageBuilder2<MessageType, BuilderType>>
    implements Cloneable, MessageLiteOrBuilder {

}
