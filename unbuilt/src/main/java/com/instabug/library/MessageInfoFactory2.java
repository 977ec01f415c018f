/*
 * A singleton MessageInfoFactory for GeneratedMessage subclasses. isSupported accepts only those
 * classes, and getMessageInfo fetches the type's default instance and asks its dynamicMethod for a
 * MessageInfo. An unsupported class raises IllegalArgumentException. Any failure while fetching
 * the info is wrapped in a RuntimeException that carries the class name and the original cause.
 */
package com.instabug.library;

public final class MessageInfoFactory2 implements MessageInfoFactory {
  public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

  @Override
  public final boolean isSupported(Class<?> clazz) {
    return GeneratedMessage.class.isAssignableFrom(clazz);
  }

  @Override
  public final MessageInfo getMessageInfo(Class<?> messageType) {
    if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
      String valueOf = String.valueOf(messageType.getName());
      throw new IllegalArgumentException(valueOf.length() != 0 ? "Unsupported message type: ".concat(valueOf) : new String("Unsupported message type: "));
    }
    try {
      return (MessageInfo) GeneratedMessage
              .getDefaultInstance(messageType.asSubclass(GeneratedMessage.class))
              .dynamicMethod(3, null, null);
    } catch (Exception e) {
      String valueOf2 = String.valueOf(messageType.getName());
      throw new RuntimeException(valueOf2.length() != 0 ?
              "Unable to get message info for ".concat(valueOf2) :
              new String("Unable to get message info for "), e);
    }
  }
}
