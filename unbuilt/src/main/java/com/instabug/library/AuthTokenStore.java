package com.instabug.library;

import java.util.Set;

/**
 * Stores auth tokens and account ids and performs login.
 */
public interface AuthTokenStore {
   ObservableValue<String> getToken();

   ObservableValue<Set<String>> observeAccountIds();

   boolean isRegistered();

   void clearAccount(String accountId);

   ResultStream<Resource<AuthSession>> login(String username, String password, String deviceId);

   void saveCredentials(String username, String token);

   void setAccountIds(Set<String> accountIds);
}
