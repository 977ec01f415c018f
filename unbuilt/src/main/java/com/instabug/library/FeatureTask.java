/*
 * Base for a task that carries the versioned features it needs and a flags value. Instances come
 * from Builder, which needs an executor set before build.
 */
package com.instabug.library;

import androidx.annotation.RecentlyNonNull;

public abstract class FeatureTask<A, ResultT> {
    public final VersionedName[] features;
    public final boolean featuresAvailable;
    public final int flags;

    public FeatureTask(@RecentlyNonNull VersionedName[] featureArr, boolean autoResolve, int flags) {
        this.features = featureArr;
        // True only when a feature array was given and autoResolve is on; a null array forces
        // false whatever autoResolve says.
        this.featuresAvailable = featureArr != null && autoResolve;
        this.flags = flags;
    }

    @RecentlyNonNull
    public static <A, ResultT> Builder<A, ResultT> builder() {
        // The builder constructor ignores its argument, so passing null has no effect.
        return new Builder<>(null);
    }

    public static class Builder<A, ResultT> {
        public com.google.android.gms.common.api.internal.RemoteCall<A, ResultSource<ResultT>> executor;
        public VersionedName[] features;
        /**
         * Builder defaults to autoResolve on and a required feature count of zero until these are
         * changed.
         */
        public boolean autoResolve = true;
        public int requiredFeatureCount = 0;

        public Builder(CommonUtils commonUtils) {
        }

        @RecentlyNonNull
        public FeatureTask<A, ResultT> build() {
            // Throws IllegalArgumentException when no executor was assigned, so executor must be
            // set before build is called.
            com.google.android.gms.common.internal.Preconditions.checkArgument(this.executor != null, "execute parameter required");
            return new BuiltFeatureTask(this, this.features, this.autoResolve, this.requiredFeatureCount);
        }
    }
}
