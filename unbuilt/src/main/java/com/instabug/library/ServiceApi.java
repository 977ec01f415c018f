/*
 * Describes an API by its name and client builder, generic over its options type. ApiClient lists
 * what a client implementation must provide: connection calls, scopes, features and package
 * requirements. ServiceOptions groups the option interfaces and a shared empty NO_OPTIONS. The
 * constructor stores the name and the builder; the key only has to share the builder's client
 * type.
 */
package com.instabug.library;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ServiceApi<O extends ServiceApi.ServiceOptions> {
    public final String apiName;
    public final ClientBuilder<?, O> clientBuilder;

    public static class ClientBuilderBase<T, O> {
    }

    public interface ApiClient {
        void checkAvailability(@RecentlyNonNull com.google.android.gms.common.internal.b.c callbacks);

        void disconnect(@RecentlyNonNull String str);

        void getRemoteService(com.google.android.gms.common.internal.f accessor, Set<Scope> set);

        @RecentlyNonNull
        VersionedName[] getAvailableFeatures();

        Set<Scope> getRequiredScopes();

        void setConnectionCallbacks(@RecentlyNonNull com.google.android.gms.common.internal.b.e callbacks);

        void startConnect();

        boolean isConnected();

        int getMinApkVersion();

        boolean requiresGooglePlayServices();

        boolean requiresAccount();

        boolean requiresSignIn();

        @RecentlyNonNull
        String getEndpointPackageName();

        @RecentlyNullable
        String getTargetPackage();
    }

    public interface ServiceOptions {

        /**
         * Interface fields are implicitly public static final, so this one EmptyOptions serves
         * every caller that needs no options.
         */
        @RecentlyNonNull
        public static final EmptyOptions NO_OPTIONS = new EmptyOptions(null);

        public interface AccountOptionsHolder extends ServiceOptions {
            @RecentlyNonNull
            Account getAccount();
        }

        public interface GoogleSignInOptionsHolder extends ServiceOptions {
            @RecentlyNullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        /**
         * Nested in an interface, so it is implicitly public and static; both constructors do
         * nothing, and the marker argument is ignored.
         */
        public final class EmptyOptions implements ServiceOptions {
            public EmptyOptions() {
            }

            public EmptyOptions(AccessorMarker marker) {
            }
        }
    }

    public static class ClientBuilder<T extends ApiClient, O> extends ClientBuilderBase<T, O> {
        @RecentlyNonNull
        public T buildClient(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientConfig clientSettings, @RecentlyNonNull O o, @RecentlyNonNull ConnectionListener connectionListener, @RecentlyNonNull ConnectionFailureListener failureListener) {
            // The base version always throws, so a builder must override it before any client can
            // be built.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        @RecentlyNonNull
        @Deprecated
        public T buildClientLegacy(@RecentlyNonNull Context context, @RecentlyNonNull Looper looper, @RecentlyNonNull ClientConfig clientSettings, @RecentlyNonNull O o, @RecentlyNonNull CompatTypes.CompatCallback compatCallback, @RecentlyNonNull CompatTypes.CompatObserver compatObserver) {
            // Passes the compat callback and observer as the connection and failure listeners,
            // which compiles only because their types are subtypes of those listener types.
            return buildClient(context, looper, clientSettings, o, compatCallback, compatObserver);
        }
    }

    public static class ClientKeyBase<C> {
    }

    public static final class ApiClientKey<C extends ApiClient> extends ClientKeyBase<C> {
    }

    /**
     * clientKey is not stored; its type parameter C must match the builder's, which ties the two
     * together at compile time.
     */
    public <C extends ApiClient> ServiceApi(@RecentlyNonNull String str, @RecentlyNonNull ClientBuilder<C, O> clientBuilder, @RecentlyNonNull ApiClientKey<C> clientKey) {
        this.apiName = str;
        this.clientBuilder = clientBuilder;
    }
}
