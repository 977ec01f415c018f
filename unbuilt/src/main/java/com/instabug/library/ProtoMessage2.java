/*
 * Implements a lite protocol-buffer-style message with six value fields, tracking in bitField0
 * which fields were explicitly set. Static set and clear helpers mutate a given instance directly.
 * Each set stores the value and raises its presence bit, and each clear drops the bit and restores
 * the default. dynamicMethod is the runtime's dispatch hook, handing out the shared default
 * instance, new messages, builders and schema info by method number.
 */
package com.instabug.library;

import java.util.Objects;

public final class ProtoMessage2 extends
    LiteProtoMessage<ProtoMessage2, ProtoMessage2Builder> implements MessageLiteOrBuilder2 {
  private static final ProtoMessage2 DEFAULT_INSTANCE;
  static {
    ProtoMessage2 defaultInstance = new ProtoMessage2();
    DEFAULT_INSTANCE = defaultInstance;
    LiteProtoMessage.registerDefaultInstance(
        ProtoMessage2.class, defaultInstance);
  }
  /**
   * Both strings start non-null, and setName and setTag reject null, so their getters never return
   * null.
   */
  public ProtoMessage2() {
    name_ = "";
    tag_ = "";
  }
  /**
   * Presence bits: 0x1 timestamp, 0x2 name, 0x4 tag, 0x8 duration, 0x20 ratio. Each hasX method
   * tests its bit, so a field explicitly set to its default value still reports as present.
   */
  private int bitField0;
  private long timestampMicros_;
  public final long getTimestampMicros() {
    return timestampMicros_;
  }
  public final boolean hasTimestampMicros() {
    return ((bitField0 & 0x1) != 0);
  }
  private String name_;
  public final String getName() {
    return name_;
  }
  private String tag_;
  public final String getTag() {
    return tag_;
  }
  public final boolean hasTag() {
    return ((bitField0 & 0x4) != 0);
  }
  private long durationMillis_;
  public final long getDurationMillis() {
    return durationMillis_;
  }
  public final boolean hasDurationMillis() {
    return ((bitField0 & 0x8) != 0);
  }
  private float weight_;
  private double ratio_;
  public final double getRatio() {
    return ratio_;
  }
  public final boolean hasRatio() {
    return ((bitField0 & 0x20) != 0);
  }
  public static ProtoMessage2Builder newBuilder() {
    return (ProtoMessage2Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static void setTimestampMicros(ProtoMessage2 bldr, long l) {
    bldr.bitField0 |= 0x1;
    bldr.timestampMicros_ = l;
  }
  public static void setName(
      ProtoMessage2 builder, String value) {
    // Null is rejected with NullPointerException before any state changes, so a failed call leaves
    // the bit and the value untouched.
    Objects.requireNonNull(value);
    builder.bitField0 |= 0x2;
    builder.name_ = value;
  }
  public static void setTag(
      ProtoMessage2 builder,
      String value) {
    Objects.requireNonNull(value);
    builder.bitField0 |= 0x4;
    builder.tag_ = value;
  }
  public static void clearTag(ProtoMessage2 bldr) {
    bldr.bitField0 &= ~0x4;
    bldr.tag_ = DEFAULT_INSTANCE.tag_;
  }
  public static void setDurationMillis(ProtoMessage2 bldr, long l) {
    bldr.bitField0 |= 0x8;
    bldr.durationMillis_ = l;
  }
  public static void clearDurationMillis(ProtoMessage2 bldr) {
    bldr.bitField0 &= ~0x8;
    bldr.durationMillis_ = 0L;
  }
  public static void setRatio(ProtoMessage2 bldr, double d) {
    bldr.bitField0 |= 0x20;
    bldr.ratio_ = d;
  }
  public static void clearRatio(ProtoMessage2 bldr) {
    bldr.bitField0 &= ~0x20;
    bldr.ratio_ = 0.0D;
  }
  /**
   * Dispatches on method minus one: 1 returns byte 1, 3 returns schema info built on the default
   * instance, 4 a new message, 5 a new builder and 6 the shared default instance. Any other number
   * returns null.
   */
  @Override
  public final Object dynamicMethod(
      int method,
      Object arg0, Object arg1) {
    switch (method - 1) {
      case 0: {
        return (byte) 1;
      }
      case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
            "",
            "",
            "",
          };
          String info =
              "";
          return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ProtoMessage2();
      }
      case 4: {
        return new ProtoMessage2Builder(null);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    return null;
  }

  public static ProtoMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
