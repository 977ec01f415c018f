/*
 * Accessor contract that hands out the config, Android context, logger and two further objects
 * typed h and k.
 */
package com.instabug.library;

import android.content.Context;

public interface AppServices {
    ClientConfig getConfig();

    Context getContext();

    com.google.android.gms.measurement.internal.h getEventHandler();

    Logger getLogger();

    com.google.android.gms.measurement.internal.k getDataStore();
}
