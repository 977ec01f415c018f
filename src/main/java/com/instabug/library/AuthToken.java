/*
 * Value holder for a single token string, with equality, hashing and text form all based on that
 * one field.
 */
package com.instabug.library;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthToken {
  public String token;

  public AuthToken(String token) {
    this.token = token;
  }

  @Override
  public boolean equals(Object o) {
    // Uses instanceof, so a subclass instance can equal an AuthToken; areEqual compares
    // null-safely, so two null tokens are equal.
    if (!(o instanceof AuthToken)) return false;
    AuthToken that = (AuthToken) o;
    return Intrinsics.areEqual(this.token, that.token);
  }

  @Override
  public int hashCode() {
    // Hashes a one-element array, so a null token gives 31 and still agrees with equals.
    return Arrays.hashCode(new Object[]{this.token});
  }

  @Override
  public String toString() {
    List<String> toStringFields = new ArrayList<>();
    String fieldName = "token";
    String fieldValue = String.valueOf(this.token);
    toStringFields.add(
            new StringBuilder(fieldName.length() + 1 + fieldValue.length())
                    .append(fieldName)
                    .append("=")
                    .append(fieldValue)
                    .toString());
    // Uses the runtime class's simple name; for token abc the result is AuthToken{token=abc}.
    StringBuilder toStringBuilder =
            new StringBuilder(getClass().getSimpleName()).append('{');

    int toStringFieldsSize = toStringFields.size();
    for (int i = 0; i < toStringFieldsSize; i++) {
      toStringBuilder.append(toStringFields.get(i));
      if (i < toStringFieldsSize - 1) {
        toStringBuilder.append(", ");
      }
    }
    toStringBuilder.append('}');
    return toStringBuilder.toString();
  }

}
