/*
 * Subclasses a Play services registration method base and passes it the listener, a null second
 * argument, the features flag and the item count. The registration holder is kept in a public
 * field.
 */
package com.instabug.library;

public final class RegistrationMethod extends com.google.android.gms.common.api.internal.e {
    public final com.google.android.gms.common.api.internal.f registrationHolder;

    public RegistrationMethod(com.google.android.gms.common.api.internal.f registrationHolder,
            com.google.android.gms.common.api.internal.d remoteCallListener, VersionedName[] features,
            boolean useFeatures, int itemsSize) {
        super(remoteCallListener, null, useFeatures, itemsSize);
        this.registrationHolder = registrationHolder;
    }
}
