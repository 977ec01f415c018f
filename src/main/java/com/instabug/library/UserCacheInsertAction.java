/*
 * Orchestrator Action that holds a key and an int type and, when run, passes both to
 * UserCacheManager.insertIfNotExists.
 */
package com.instabug.library;

import com.instabug.library.internal.orchestrator.Action;
import com.instabug.library.internal.storage.cache.user.UserCacheManager;

public class UserCacheInsertAction implements Action {
    public final String key;
    public final int type;

    public UserCacheInsertAction(String str, int i) {
        this.key = str;
        this.type = i;
    }

    @Override
    public void run() {
        UserCacheManager.insertIfNotExists(this.key, this.type);
    }
}
