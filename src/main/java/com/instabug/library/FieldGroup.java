/*
 * Pairs a count with an array of field items, both assigned once by the constructor.
 */
package com.instabug.library;

public class FieldGroup {
  public final int count;

  public final com.instabug.library.FieldItem[] fields;

  @Deprecated
  public FieldGroup(
      int count,
      FieldItem[] fields) {
    this.count = count;
    this.fields = fields;
  }


}
