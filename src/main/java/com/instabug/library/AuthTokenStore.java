package com.instabug.library;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The sign-in token screen's model: the typed token, the number it was texted to, and the
 * credentials kept once signed on.
 */
public interface AuthTokenStore {
   MutableStateFlow<String> getToken();

   /** The number the token was texted to (the phone number screen sets it). */
   DeviceValidation getRecipient();

   void saveCredentials(String countryCode, String phoneNumber);

   /** True until the signed-on user has accepted the legal agreements. */
   boolean needsLegalAgreements();
}
