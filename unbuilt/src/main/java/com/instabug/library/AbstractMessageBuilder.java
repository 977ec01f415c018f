package com.instabug.library;

/**
 * Base type for message builders.
 *
 * @param <MessageType> MessageType the type of message for which this builder builds.
 * @param <BuilderType> BuilderType the type of builder implementing this abstract class.
 */
public abstract class AbstractMessageBuilder<
        MessageType extends MessageLite<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>>
        implements Cloneable, MessageLiteOrBuilder2 {};
