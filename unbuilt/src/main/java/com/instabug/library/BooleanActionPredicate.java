/*
 * Condition that answers matches() by invoking a stored zero-argument function and reading its
 * result as a Boolean.
 */
package com.instabug.library;

import kotlin.jvm.functions.Function0;

public final class BooleanActionPredicate implements FilterRule.Condition {

  // Selects which of the conditions sharing this class is meant.
  public final int variant;
  public final Function0 predicate;

  public BooleanActionPredicate(Function0 predicate, int variant) {
    this.variant = variant;
    // Both paths store the same predicate, so variant never changes what is kept.
    if (variant != 1) {
      this.predicate = predicate;
      return;
    }
    this.predicate = predicate;
  }

  @Override public final boolean matches() {
    // Every variant invokes the predicate the same way; a non-Boolean result throws
    // ClassCastException.
    switch (variant) {
      case 0: {
        Object result = predicate.invoke();
        return (Boolean) result;
      }
      default: {
        Object result = predicate.invoke();
        return (Boolean) result;
      }
    }
  }
}
