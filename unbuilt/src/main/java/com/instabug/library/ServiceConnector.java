/*
 * Abstract binder for services identified by ServiceIdentity, reached through a static, lazily
 * created ServiceConnectorImpl that holds the application context. ServiceIdentity is a value type
 * whose equality and hash cover package name, action, caller kind and privileged flag.
 */
package com.instabug.library;

import android.content.Context;
import android.content.ServiceConnection;
import android.net.Uri;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Arrays;
import java.util.Objects;

public abstract class ServiceConnector {

    public static final class ServiceIdentity {

        public final String packageName;
        public final String action;

        public final int callerKind;
        public final boolean privileged;

        public static final Uri chimeraUri = new Uri.Builder()
            .scheme ("content")
            .authority("com.google.android.gms.chimera")
            .build();

        public ServiceIdentity(
            String packageName,
            String action,
            int kindOfCaller,
            boolean isPrivileged
        ) {
            // checkNotEmpty throws on a null or empty package name or action, so after
            // construction both fields are non-empty.
            Preconditions.checkNotEmpty(packageName);
            this.packageName = packageName;
            Preconditions.checkNotEmpty(action);
            this.action = action;
            this.callerKind = kindOfCaller;
            this.privileged = isPrivileged;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ServiceIdentity)) {
                return false;
            }
            ServiceIdentity otherIdentity = (ServiceIdentity) other;
            // Equality covers the same values that hashCode hashes, so equal identities share a
            // hash code.
            if (Equality.equal(packageName, otherIdentity.packageName)
                && Equality.equal(action, otherIdentity.action)
                && Equality.equal(null, null)
                && callerKind == otherIdentity.callerKind
                && privileged == otherIdentity.privileged) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // callerKind and privileged are boxed into the array, and Arrays.hashCode combines the
            // elements with multiplier 31, hashing null as 0.
            return Arrays.hashCode(new Object[]{packageName, action, null, callerKind, privileged});
        }

        @Override
        public final String toString() {
            // Only the package name is printed.
            String str = packageName;
            if (str == null) {
                Objects.requireNonNull(null, "null reference");
                throw null;
            }
            return str;
        }
    }

    public static final Object lock = new Object();
    public static ServiceConnector instance;

    @RecentlyNonNull
    public static ServiceConnector getInstance(@RecentlyNonNull Context context) {
        // Creation happens under lock, so concurrent first calls build a single instance, and
        // later calls return the stored one.
        synchronized (lock) {
            if (instance == null) {
                // Storing the application context rather than the caller's keeps a short-lived
                // context, such as an activity, from being held by the static instance.
                instance = new ServiceConnectorImpl(context.getApplicationContext());
            }
        }
        return instance;
    }

    public abstract boolean bindService(
        ServiceIdentity identity,
        ServiceConnection serviceConnection,
        String some
    );

    public abstract void unbindService(
        ServiceIdentity identity,
        ServiceConnection serviceConnection,
        String some
    );
}
