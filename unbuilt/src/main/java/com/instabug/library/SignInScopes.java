/*
 * Holds the sign-in API client builder; loading the class also constructs profile and email Scope
 * objects.
 */
package com.instabug.library;

import com.google.android.gms.common.api.Scope;

public final class SignInScopes {

  /**
   * CLIENT BUILDER
   */
  public static final ApiDescriptor.ClientBuilder<SignInConnection, SignInSettings> SIGN_IN_API = new SignInClientBuilder();

  static {
    new Scope("profile");
    new Scope("email");
  }

}
