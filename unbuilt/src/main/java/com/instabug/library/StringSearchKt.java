/*
 * Lowercases the string in the default locale and checks the result is non-null, using message as
 * its name. It then hands the search to ViewTypes.containsIgnoreCase.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

public final class StringSearchKt {
  public static boolean searchNormalized(
      final String string, final String message, final String term, final boolean ignoreCase, final int startIndex
  ) {
    String normalizedString = string.toLowerCase();
    Intrinsics.checkNotNullExpressionValue(normalizedString, message);
    return ViewTypes.containsIgnoreCase(normalizedString, term, ignoreCase, startIndex);
  }
}
