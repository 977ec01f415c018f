/*
 * Singleton filter accepting an int only when ValueLookup.find returns non-null for it.
 */
package com.instabug.library;

public final class ValueExistsPredicate implements ItemFilter2 {
  public static final ItemFilter2 INSTANCE = new ValueExistsPredicate();

  @Override public final boolean accepts(int it) {
    return ValueLookup.find(it) != null;
  }
}
