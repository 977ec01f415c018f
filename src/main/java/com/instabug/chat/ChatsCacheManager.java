/*
 * Keeps every chat's messages in one process-wide map keyed by chat id, guarded by the class lock.
 * It writes the whole map as a single JSON object to a file under the app's files directory.
 */
package com.instabug.chat;

import android.content.Context;

import com.instabug.library.Instabug;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The chats (a sent report's messages, by the report's id) kept in memory and saved to the SDK's chats file. */
public final class ChatsCacheManager {
    /**
     * Insertion order is kept, so getChatIds lists chats in the order they were first put; putting
     * an existing id replaces its messages without moving it.
     */
    static final Map<String, JSONArray> chats = new LinkedHashMap<>();

    private ChatsCacheManager() {
    }

    public static synchronized void put(String chatId, JSONArray messages) {
        chats.put(chatId, messages);
    }

    public static synchronized JSONArray get(String chatId) {
        return chats.get(chatId);
    }

    public static synchronized List<String> getChatIds() {
        return new ArrayList<>(chats.keySet());
    }

    public static File cacheFile(Context context) {
        return new File(context.getFilesDir(), "instabug/chats_cache.json");
    }

    public static void saveCacheToDisk() throws IOException, JSONException {
        JSONObject all = new JSONObject();
        // The map is copied into JSON under the lock and written to disk after it, so file work
        // never blocks put and get.
        synchronized (ChatsCacheManager.class) {
            for (Map.Entry<String, JSONArray> chat : chats.entrySet()) {
                all.put(chat.getKey(), chat.getValue());
            }
        }
        File file = cacheFile(Instabug.getApplicationContext());
        file.getParentFile().mkdirs();
        // The stream truncates the file, so each save replaces the previous cache entirely.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(all.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
