/*
 * Stateless factory that builds a DefaultOpenHelper from the configuration's context, name,
 * callback and no-backup-directory flag.
 */
package com.instabug.library;

public final class HandlerFactory implements OpenHelper.Factory {
    public HandlerFactory() {
    }

    @Override
    public OpenHelper create(OpenHelper.Configuration configuration) {
        return new DefaultOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }
}
