/*
 * Writes chat caches to disk in the background: dumpChatCache hands one task to a named
 * single-thread executor and does not wait for it to finish.
 */
package com.instabug.library;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

public class ChatCacheUtility {
    public static void dumpChatCache() {
        PoolProvider.getSingleThreadExecutor("chats-cache-executor").execute(new Runnable() {
            @Override
            public void run() {
                try {
                    com.instabug.chat.ChatsCacheManager.saveCacheToDisk();
                    // Runs only if the manager's save returned normally. An exception from either
                    // save ends the task, skips any save still to come, and is only logged at
                    // debug level.
                    ChatCacheStore.saveToDisk();
                } catch (Exception e) {
                    InstabugSDKLogger.d("CacheUtility", "failed to dump chat cache " + e.getMessage());
                }
            }
        });
    }
}
