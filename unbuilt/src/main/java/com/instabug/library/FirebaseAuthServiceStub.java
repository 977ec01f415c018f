/*
 * Decodes incoming Binder transactions for an auth service and routes each one by its integer
 * code. For every handled code, dispatchTransaction reads a typed request parcel and then a strong
 * binder from data, in that order, and resolves the binder to a FirebaseAuthCallbacks object. It
 * then either passes both to a handleRequest method on FirebaseAuthServiceImpl, or validates the
 * request inline and forwards it to authImpl, its api or authStore. Inline cases wrap the
 * callbacks in an AuthCallbackHandler bound to the shared static executor, and that handler is
 * what each downstream callback receives. Codes 122, 130 and 133 also consult authStore, so a
 * repeated request with the same key either joins or restarts a pending operation.
 */
package com.instabug.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

/**
 * Abstract Binder stub whose logic is all in dispatchTransaction. The concrete object must be a
 * FirebaseAuthServiceImpl, because every handled code casts this to that type to reach its
 * handlers, authImpl and authStore. Any other subclass fails with ClassCastException on the first
 * handled code.
 */
public abstract class FirebaseAuthServiceStub extends RemoteStub implements FirebaseAuthService {
   /**
    * Passes the service interface descriptor to RemoteStub. It differs from the callbacks
    * descriptor that dispatchTransaction passes to queryLocalInterface in every case.
    */
   public FirebaseAuthServiceStub() {
      super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
   }

   /**
    * Returns false for any code without a case, which includes 110, 118, 125 and anything outside
    * 101 to 135, and returns true otherwise. Each case reads the request parcel before the binder,
    * so the caller must write them in that order. A NullPointerException or
    * IllegalArgumentException thrown by a validation check leaves the method before
    * reply.writeNoException runs.
    */
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Only one case runs per call, so sharing this variable across cases is harmless. It stays
      // null when the transaction carries a null binder, and any inline case that calls
      // requireNonNull on it then throws NullPointerException with the message "null reference".
      FirebaseAuthCallbacks callbacks = null;
      switch (code) {
         case 101:
            {
               // ParcelUtils decodes the request with the type's CREATOR. For code 101 the decoded
               // request and the resolved callbacks go straight to handleRequest101 with no checks
               // here, so a null binder reaches the handler as null callbacks.
               Request101 request = ParcelUtils.readParcelable(data, Request101.CREATOR);
               // readStrongBinder yields null when the sender wrote a null binder, and that null
               // is what leaves callbacks unset.
               IBinder binder = data.readStrongBinder();
               // Use the local callbacks object when in-process, otherwise wrap the remote binder.
               if (binder != null) {
                  // queryLocalInterface returns the implementing object only when the binder lives
                  // in this process and was attached under this exact descriptor. Otherwise it
                  // returns null, instanceof is false, and the binder is wrapped in a
                  // FirebaseAuthCallbacksProxy.
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest101(request, callbacks);
               break;
            }
         case 102:
            {
               // Code 102 calls the api directly instead of going through runWithToken. The
               // request, its key and the callbacks are validated; the value is never checked.
               Request102 request = ParcelUtils.readParcelable(data, Request102.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               // The cast reaches authImpl, authStore and the handlers, which belong to
               // FirebaseAuthServiceImpl and not to this abstract stub.
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               // checkNotEmpty throws IllegalArgumentException for a null or empty key, whereas
               // requireNonNull only rejects null.
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(callbacks, "null reference");
               // Example: key "uid" with value "v" becomes Request102Payload("uid", "v", 1). A
               // null value still produces a payload, because nothing checks it.
               Request102Payload payload = new Request102Payload(request.key, request.value, 1);
               AuthImpl auth = service.authImpl;
               // The handler pairs the caller's callbacks with the static executor that every
               // request shares. AuthImplCallback then receives auth, this handler and the variant
               // number 5; other codes pass other numbers.
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               // authImpl must be non-null before its api field is cast to AuthApi and used.
               Objects.requireNonNull(auth);
               ((AuthApi) auth.api).sendRequest102(payload, (TaskCallback) new AuthImplCallback(auth, handler, 5));
               break;
            }
         case 103:
            {
               // Code 103 follows the 101 pattern: no checks here, and the request and possibly
               // null callbacks go to handleRequest103.
               Request103 request = ParcelUtils.readParcelable(data, Request103.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest103(request, callbacks);
               break;
            }
         case 104:
            {
               // Code 104 requires a non-empty key, a non-null credential and non-null callbacks
               // before anything is sent.
               Request104 request = ParcelUtils.readParcelable(data, Request104.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(request.credential, "null reference");
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               CredentialData credential = request.credential;
               // Each inline case builds a fresh AuthCallbackHandler per transaction, so no
               // handler is shared between callers.
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               Objects.requireNonNull(credential, "null reference");
               // The credential is not sent from here. It travels inside a CredentialCallback
               // together with auth and the handler, and that callback is passed to runWithToken
               // along with the key.
               auth.runWithToken(key, new CredentialCallback<>(auth, credential, handler));
               break;
            }
         case 105:
            {
               // Codes 105, 106, 114 and 131 share one shape. Key and value must be non-empty, and
               // runWithToken gets a TokenActionCallback carrying the value. Only the trailing
               // integer differs: 2 here, 3 for 106, 0 for 114 and 1 for 131.
               Request105 request = ParcelUtils.readParcelable(data, Request105.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Preconditions.checkNotEmpty(request.value);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               Preconditions.checkNotEmpty(value);
               // Example: key "k" and value "x" lead to runWithToken("k",
               // TokenActionCallback(auth, "x", handler, 2)).
               auth.runWithToken(key, new TokenActionCallback(auth, value, handler, 2));
               break;
            }
         case 106:
            {
               // Same as 105, except that the TokenActionCallback variant is 3.
               Request106 request = ParcelUtils.readParcelable(data, Request106.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Preconditions.checkNotEmpty(request.value);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               Preconditions.checkNotEmpty(value);
               auth.runWithToken(key, new TokenActionCallback(auth, value, handler, 3));
               break;
            }
         case 107:
            {
               // Code 107 goes through submitAccountRequest rather than runWithToken. Key and
               // value must be non-empty, while extra is passed on unchecked and may be null.
               Request107 request = ParcelUtils.readParcelable(data, Request107.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Preconditions.checkNotEmpty(request.value);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               String extra = request.extra;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               Preconditions.checkNotEmpty(value);
               // AccountRequest takes key, value, extra and then a variant. This code uses 2,
               // where codes 119 and 121 use 1. The result goes to AuthImplCallback variant 0.
               AccountRequest accountRequest = new AccountRequest(key, value, extra, 2);
               ((AuthApi) auth.api).submitAccountRequest(accountRequest, new AuthImplCallback(auth, handler, 0));
               break;
            }
         case 108:
            {
               // Code 108 delegates to handleRequest108 like 101, with no checks here.
               Request108 request = ParcelUtils.readParcelable(data, Request108.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest108(request, callbacks);
               break;
            }
         case 109:
            {
               // Code 109 builds a two-argument AccountRequest from key and value and sends it
               // through queryAccount. The result goes to a WrappedTaskCompletionSource, variant
               // 0, that wraps the handler.
               Request109 request = ParcelUtils.readParcelable(data, Request109.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               // Only the key is checked non-empty; value can be null or empty when it reaches the
               // AccountRequest.
               Preconditions.checkNotEmpty(request.key);
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               AccountRequest accountRequest = new AccountRequest(key, value);
               ((AuthApi) auth.api).queryAccount(accountRequest, new WrappedTaskCompletionSource(handler, 0));
               break;
            }
         case 111:
            {
               // Codes 111, 112, 116, 117, 123, 124 and 129 also delegate like 101, passing the
               // request and possibly null callbacks to their own handler method.
               Request111 request = ParcelUtils.readParcelable(data, Request111.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest111(request, callbacks);
               break;
            }
         case 112:
            {
               Request112 request = ParcelUtils.readParcelable(data, Request112.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest112(request, callbacks);
               break;
            }
         case 113:
            {
               // Codes 113 and 115 build no payload. After checking the key, runWithToken gets an
               // AuthImplCallback directly as its callback, variant 4 for 113 and 7 for 115.
               Request113 request = ParcelUtils.readParcelable(data, Request113.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               // The key alone is passed to runWithToken; nothing from the request besides the key
               // reaches it.
               auth.runWithToken(key, (TaskCallback) new AuthImplCallback(auth, handler, 4));
               break;
            }
         case 114:
            {
               // Code 114 checks value before key, but both must be non-empty, and the call
               // matches 105 except for TokenActionCallback variant 0.
               Request114 request = ParcelUtils.readParcelable(data, Request114.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.value);
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String value = request.value;
               String key = request.key;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(value);
               Preconditions.checkNotEmpty(key);
               auth.runWithToken(key, new TokenActionCallback(auth, value, handler, 0));
               break;
            }
         case 115:
            {
               // Code 115 matches 113 except for the AuthImplCallback variant 7.
               Request115 request = ParcelUtils.readParcelable(data, Request115.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               auth.runWithToken(key, (TaskCallback) new AuthImplCallback(auth, handler, 7));
               break;
            }
         case 116:
            {
               Request116 request = ParcelUtils.readParcelable(data, Request116.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest116(request, callbacks);
               break;
            }
         case 117:
            {
               Request117 request = ParcelUtils.readParcelable(data, Request117.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest117(request, callbacks);
               break;
            }
         case 119:
            {
               // Code 119 resolves the callbacks into its own local variable instead of the shared
               // one. The outcome is the same: a null binder makes the requireNonNull check fail.
               Request119 request = ParcelUtils.readParcelable(data, Request119.CREATOR);
               IBinder binder = data.readStrongBinder();
               FirebaseAuthCallbacks localCallbacks;
               if (binder == null) {
                  localCallbacks = null;
               } else {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     localCallbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     localCallbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(localCallbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               AuthCallbackHandler handler = new AuthCallbackHandler(localCallbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               // The request value goes into the third slot, with null in the second. Code 121
               // instead puts value in the second slot and extra in the third. Both use variant 1
               // and sendAccountRequest, and differ in the WrappedTaskCompletionSource variant, 2
               // here and 4 there.
               AccountRequest accountRequest = new AccountRequest(key, null, value, 1);
               ((AuthApi) auth.api).sendAccountRequest(accountRequest, (TaskCallback) new WrappedTaskCompletionSource(handler, 2));
               break;
            }
         case 120:
            {
               // Code 120 requires a key and callbacks; value is copied unchecked into the
               // payload.
               Request120 request = ParcelUtils.readParcelable(data, Request120.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               // Request120Payload is built with no arguments, and key and value are assigned
               // afterwards. Value may therefore be null. The result goes to
               // WrappedTaskCompletionSource variant 9.
               Request120Payload payload = new Request120Payload();
               Preconditions.checkNotEmpty(key);
               payload.key = key;
               payload.value = value;
               ((AuthApi) auth.api).sendRequest120(payload, (TaskCallback) new WrappedTaskCompletionSource(handler, 9));
               break;
            }
         case 121:
            {
               // Code 121 requires a non-empty key and value; extra is optional and is passed on
               // as is.
               Request121 request = ParcelUtils.readParcelable(data, Request121.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Preconditions.checkNotEmpty(request.value);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               String extra = request.extra;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               Preconditions.checkNotEmpty(value);
               AccountRequest accountRequest = new AccountRequest(key, value, extra, 1);
               ((AuthApi) auth.api).sendAccountRequest(accountRequest, (TaskCallback) new WrappedTaskCompletionSource(handler, 4));
               break;
            }
         case 122:
            {
               // Code 122 is keyed by the key inside request.payload, and authStore uses that key
               // to de-duplicate concurrent requests.
               Request122 request = ParcelUtils.readParcelable(data, Request122.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               // Callbacks are checked before the request here, so a missing binder fails first
               // even when the request is also null.
               Objects.requireNonNull(callbacks, "null reference");
               Objects.requireNonNull(request, "null reference");
               Payload payload = request.payload;
               Objects.requireNonNull(payload, "null reference");
               // The store key is read from the payload before any non-empty check. The explicit
               // checkNotEmpty on payload.key comes only just before sending.
               String key = payload.key;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               // A pending operation for the same key is either joined or restarted.
               if (service.authStore.isPending(key)) {
                  // If restart is false, the handler joins the existing entry through addCallback,
                  // and break leaves only the switch, so the reply still gets writeNoException
                  // while nothing new is sent. If restart is true, the old entry is removed and
                  // the code falls through. Example: with key "k" already pending, restart false
                  // queues the handler; restart true discards the old entry for "k" and sends
                  // afresh.
                  if (!payload.restart) {
                     service.authStore.addCallback(handler, key);
                     break;
                  }
                  // After removal the code takes the normal path, so the new registration below
                  // replaces the old entry instead of adding a second one for the key.
                  service.authStore.remove(key);
               }
               long timeout = payload.timeout;
               boolean preferStored = payload.preferStored;
               // shouldAttachToken decides from timeout and preferStored whether the payload
               // carries the store's current token, wrapped in a TokenHolder with a second
               // argument of 0. Otherwise this code leaves tokenHolder as it was decoded from the
               // parcel.
               if (FirebaseAuthServiceImpl.shouldAttachToken(timeout, preferStored)) {
                  payload.tokenHolder = new TokenHolder(service.authStore.getToken(), 0);
               }
               // Registration uses the same key, handler, timeout and preferStored values, and it
               // runs before sendPayload is called.
               service.authStore.register(key, handler, timeout, preferStored);
               AuthImpl auth = service.authImpl;
               AuthStore store = service.authStore;
               // The result goes to an AuthStoreCallback holding the store, the handler and the
               // key, and not straight to the handler. This means the store entry for this key
               // takes part in completion. The WrappedTaskCompletionSource variant is 5 here, 6
               // for code 130 and 7 for code 133.
               AuthStoreCallback storeCallback = new AuthStoreCallback(store, handler, key);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(payload.key);
               ((AuthApi) auth.api).sendPayload(payload, (TaskCallback) new WrappedTaskCompletionSource(storeCallback, 5));
               break;
            }
         case 123:
            {
               Request123 request = ParcelUtils.readParcelable(data, Request123.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest123(request, callbacks);
               break;
            }
         case 124:
            {
               Request124 request = ParcelUtils.readParcelable(data, Request124.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest124(request, callbacks);
               break;
            }
         case 126:
            {
               // Code 126 builds AuthRequest(4), sets targetKey to the key, and starts it through
               // authImpl.startRequest with the handler rather than through api.
               Request126 request = ParcelUtils.readParcelable(data, Request126.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               AuthOptions options = request.options;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               AuthRequest authRequest = new AuthRequest(4);
               Preconditions.checkNotEmpty(key);
               authRequest.targetKey = key;
               // Options replace whatever AuthRequest(4) set only when the parcel carried them; a
               // null options keeps the constructor's value.
               if (options != null) {
                  authRequest.options = options;
               }
               auth.startRequest(authRequest, handler);
               break;
            }
         case 127:
            {
               // Code 127 reads a TokenParcel. Its token is not checked for null or empty here and
               // goes to sendToken with a TokenResultCallback around the handler.
               TokenParcel request = ParcelUtils.readParcelable(data, TokenParcel.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String token = request.token;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               ((AuthApi) auth.api).sendToken(token, new TokenResultCallback(handler));
               break;
            }
         case 128:
            {
               // Code 128 requires a key and callbacks before building its AuthRequest.
               Request128 request = ParcelUtils.readParcelable(data, Request128.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Preconditions.checkNotEmpty(request.key);
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               AuthOptions options = request.options;
               String extra = request.extra;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               // The AuthRequest variant comes from options.type. Key, options and extra are then
               // set as fields, which differs from code 126, where the key goes into targetKey.
               // The result goes to WrappedTaskCompletionSource variant 1.
               AuthRequest authRequest = new AuthRequest(options.type);
               Preconditions.checkNotEmpty(key);
               authRequest.key = key;
               authRequest.options = options;
               authRequest.extra = extra;
               ((AuthApi) auth.api).sendAuthRequest(authRequest, (TaskCallback) new WrappedTaskCompletionSource(handler, 1));
               break;
            }
         case 129:
            {
               Request129 request = ParcelUtils.readParcelable(data, Request129.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               ((FirebaseAuthServiceImpl) this).handleRequest129(request, callbacks);
               break;
            }
         case 130:
            {
               // Code 130 follows the same join-or-restart flow as 122. Here timeout, restart and
               // preferStored sit on the request itself, and a fresh Request130Payload is built
               // from id, key, detail, hint and tag.
               Request130 request = ParcelUtils.readParcelable(data, Request130.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Objects.requireNonNull(callbacks, "null reference");
               // The same request.key serves as the store key here and, through key below, as the
               // payload key.
               String storeKey = request.key;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               if (service.authStore.isPending(storeKey)) {
                  // As in 122: without restart the handler joins the pending entry and nothing is
                  // sent; with restart the entry is removed and the request proceeds.
                  if (!request.restart) {
                     service.authStore.addCallback(handler, storeKey);
                     break;
                  }
                  service.authStore.remove(storeKey);
               }
               long timeout = request.timeout;
               boolean preferStored = request.preferStored;
               String id = request.id;
               String key = request.key;
               String detail = request.detail;
               String hint = request.hint;
               String tag = request.tag;
               // The key must be non-empty before the payload is constructed. This check runs
               // after the pending lookup, which has already used the key.
               Preconditions.checkNotEmpty(key);
               Request130Payload payload = new Request130Payload(id, key, detail, hint, tag);
               // The same token-attachment rule as in 122 applies, using the store's current
               // token.
               if (FirebaseAuthServiceImpl.shouldAttachToken(timeout, preferStored)) {
                  payload.tokenHolder = new TokenHolder(service.authStore.getToken(), 0);
               }
               // The entry is registered before sendRequest130, and the result is routed through
               // AuthStoreCallback, as in 122.
               service.authStore.register(storeKey, handler, timeout, preferStored);
               AuthImpl auth = service.authImpl;
               AuthStore store = service.authStore;
               AuthStoreCallback storeCallback = new AuthStoreCallback(store, handler, storeKey);
               Objects.requireNonNull(auth);
               ((AuthApi) auth.api).sendRequest130(payload, (TaskCallback) new WrappedTaskCompletionSource(storeCallback, 6));
               break;
            }
         case 131:
            {
               // Code 131 checks only the local copies of key and value and otherwise matches 105,
               // using TokenActionCallback variant 1.
               Request131 request = ParcelUtils.readParcelable(data, Request131.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               String value = request.value;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               Preconditions.checkNotEmpty(key);
               Preconditions.checkNotEmpty(value);
               auth.runWithToken(key, new TokenActionCallback(auth, value, handler, 1));
               break;
            }
         case 132:
            {
               // Code 132 packs the request into a Request132Payload and runs it as a
               // CredentialCallback through runWithToken, as code 104 does with its credential.
               Request132 request = ParcelUtils.readParcelable(data, Request132.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Objects.requireNonNull(callbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               // The q and r fields of authInfo, read as they stand, become authFirst and
               // authSecond. Both must be non-empty, and r is checked first.
               com.google.firebase.auth.a authInfo = request.authInfo;
               String authFirst = authInfo.q;
               String authSecond = authInfo.r;
               String extra = request.extra;
               Preconditions.checkNotEmpty(authSecond);
               Preconditions.checkNotEmpty(authFirst);
               Request132Payload payload = new Request132Payload(key, authFirst, authSecond, extra);
               // runWithToken is keyed by request.key, the same value already placed in the
               // payload.
               String tokenKey = request.key;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               auth.runWithToken(tokenKey, new CredentialCallback<>(auth, payload, handler));
               break;
            }
         case 133:
            {
               // Code 133 de-duplicates on factorInfo.key rather than on a top-level key, and
               // otherwise follows the join-or-restart flow of 122 and 130.
               Request133 request = ParcelUtils.readParcelable(data, Request133.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Objects.requireNonNull(callbacks, "null reference");
               // factorInfo is dereferenced here to get the store key, before any explicit check
               // on the request's fields.
               String storeKey = request.factorInfo.key;
               AuthCallbackHandler handler = new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor);
               if (service.authStore.isPending(storeKey)) {
                  if (!request.restart) {
                     service.authStore.addCallback(handler, storeKey);
                     break;
                  }
                  service.authStore.remove(storeKey);
               }
               long timeout = request.timeout;
               boolean preferStored = request.preferStored;
               String id = request.id;
               FactorInfo factorInfo = request.factorInfo;
               String factorId = factorInfo.id;
               String factorKey = factorInfo.key;
               String detail = request.detail;
               String hint = request.hint;
               String tag = request.tag;
               // The factor key, which is also the store key, must be non-empty before
               // Request133Payload is built from id, factorInfo.id, factorInfo.key, detail, hint
               // and tag.
               Preconditions.checkNotEmpty(factorKey);
               Request133Payload payload = new Request133Payload(id, factorId, factorKey, detail, hint, tag);
               if (FirebaseAuthServiceImpl.shouldAttachToken(timeout, preferStored)) {
                  payload.tokenHolder = new TokenHolder(service.authStore.getToken(), 0);
               }
               // As in 122 and 130, registration precedes sendRequest133, and the result goes
               // through AuthStoreCallback with WrappedTaskCompletionSource variant 7.
               service.authStore.register(storeKey, handler, timeout, preferStored);
               AuthImpl auth = service.authImpl;
               AuthStore store = service.authStore;
               AuthStoreCallback storeCallback = new AuthStoreCallback(store, handler, storeKey);
               Objects.requireNonNull(auth);
               ((AuthApi) auth.api).sendRequest133(payload, (TaskCallback) new WrappedTaskCompletionSource(storeCallback, 7));
               break;
            }
         case 134:
            {
               // Code 134 resolves its callbacks into its own local variable, as 119 does, and a
               // null binder fails the requireNonNull check.
               Request134 request = ParcelUtils.readParcelable(data, Request134.CREATOR);
               IBinder binder = data.readStrongBinder();
               FirebaseAuthCallbacks localCallbacks;
               if (binder == null) {
                  localCallbacks = null;
               } else {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     localCallbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     localCallbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               Objects.requireNonNull(localCallbacks, "null reference");
               AuthImpl auth = service.authImpl;
               String key = request.key;
               com.google.firebase.auth.a authInfo = request.authInfo;
               String authFirst = authInfo.q;
               String authSecond = authInfo.r;
               // Like 132, the r and q fields of authInfo must be non-empty, but there is no extra
               // field, so the payload holds only key, authFirst and authSecond.
               Preconditions.checkNotEmpty(authSecond);
               Preconditions.checkNotEmpty(authFirst);
               Request134Payload payload = new Request134Payload(key, authFirst, authSecond);
               AuthCallbackHandler handler = new AuthCallbackHandler(localCallbacks, FirebaseAuthServiceImpl.executor);
               Objects.requireNonNull(auth);
               ((AuthApi) auth.api).sendRequest134(null, payload, (TaskCallback) new AuthImplCallback(auth, handler, 6));
               break;
            }
         case 135:
            {
               // Code 135 requires a non-empty key and value and non-null options, and starts an
               // AuthRequest through authImpl.startRequest, the same entry point that 126 uses.
               Request135 request = ParcelUtils.readParcelable(data, Request135.CREATOR);
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                  if (localInterface instanceof FirebaseAuthCallbacks) {
                     callbacks = (FirebaseAuthCallbacks) localInterface;
                  } else {
                     callbacks = new FirebaseAuthCallbacksProxy(binder);
                  }
               }
               FirebaseAuthServiceImpl service = (FirebaseAuthServiceImpl) this;
               Objects.requireNonNull(request, "null reference");
               AuthOptions options = request.options;
               String key = request.key;
               String value = request.value;
               Preconditions.checkNotEmpty(key);
               Preconditions.checkNotEmpty(value);
               Objects.requireNonNull(options, "null reference");
               // Note the argument order: options, then value, then key.
               AuthRequest authRequest = new AuthRequest(options, value, key);
               service.authImpl.startRequest(authRequest, new AuthCallbackHandler(callbacks, FirebaseAuthServiceImpl.executor));
               break;
            }
         // Unknown codes return false and leave reply untouched.
         default:
            return false;
      }

      // Reached after any case breaks, including the early breaks that join a pending entry.
      // Nothing else is written to reply, and any result is left to the callbacks object passed
      // downstream.
      reply.writeNoException();
      return true;
   }
}
