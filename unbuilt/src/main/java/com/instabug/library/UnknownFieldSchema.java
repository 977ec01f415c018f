package com.instabug.library;

import java.io.IOException;

/**
 * Accessors and mutators for an unknown field container.
 *
 * @param <T> Field container type.
 * @param <B> Builder type.
 */
public abstract class UnknownFieldSchema<T, B> {

  /**
   * T is the stored field container and B a builder for it; merge combines two containers.
   */
  public abstract void setFields(Object message, T fields);
  public abstract B newBuilder();
  public abstract void addVarint(B fields, int fieldNumber, long value);
  public abstract T toFields(Object message);
  public abstract void makeImmutable(Object message);
  public abstract T merge(T a, T b);

  public abstract int getSerializedSize(T fields);
  /**
   * Gives the size when the fields are written as message-set items instead of plain fields.
   */
  public abstract int getSerializedSizeAsMessageSet(T fields);
  public abstract void writeTo(T fields, Writer writer) throws IOException;
}
