/*
 * Remote flag whose string value is parsed to a Long; if the text is not a valid long, it logs the
 * error and yields null.
 */
package com.instabug.library;

import android.util.Log;

public final class PhenotypeLongFlag extends RemoteFlag {
  public PhenotypeLongFlag(UriFlagProvider uriFlagProvider, String str, Long l) {
    super(uriFlagProvider, str, l);
  }

  @Override
  public final Object parseValue(Object obj) {
    try {
      return Long.parseLong((String) obj);
    } catch (NumberFormatException unused) {
      String name = getName();
      String str = (String) obj;
      // The capacity term 25 covers the fixed text: 23 characters of prefix plus the two-character
      // separator.
      Log.e(
          "PhenotypeFlag",
          (new StringBuilder(String.valueOf(name).length() + 25 + str.length())).append("Invalid long value for ").append(name).append(": ").append(str));
      return null;
    }
  }
}
