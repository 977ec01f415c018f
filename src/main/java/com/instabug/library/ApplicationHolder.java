/*
 * Holds one Android Application reference in a public final field.
 */
package com.instabug.library;

import android.app.Application;

public final class ApplicationHolder {

    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
