/*
 * Caches responses for URLs containing .css, .html or .ico as files in the top activity's files
 * directory and serves them as WebResourceResponse objects. load works in passes: the first sight
 * of a URL only registers a CacheEntry and returns null. A later call downloads the file and then
 * recurses to serve it, and an expired file is deleted and fetched again the same way. The
 * singleton's cacheEntries map is keyed by a name-based UUID of the URL, and that UUID is also the
 * file name.
 */
package sdk.whatfix.player.enduser.services;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;

public class UrlCache {
    private static UrlCache urlCache;
    /**
     * Describes one cached URL. Its fileName is also its key in cacheEntries.
     */
    public static class CacheEntry {
        public String url;
        public String fileName;
        public String mimeType;
        public String encoding;
        public long maxAgeMillis; // time-to-live in milliseconds.

        private CacheEntry(String url, String fileName, String mimeType, String encoding, long maxAgeMillis) {
            this.url = url;
            this.fileName = fileName;
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.maxAgeMillis = maxAgeMillis;
        }
    }

    public static final long ONE_SECOND = 1000; // in milliseconds
    public static final long ONE_MINUTE = 60 * ONE_SECOND;
    public static final long ONE_HOUR = 60 * ONE_MINUTE;
    public static final long ONE_DAY = 24 * ONE_HOUR;
    private static final String TAG = UrlCache.class.getSimpleName();

    /**
     * Each constant pairs a substring searched for anywhere in the URL with the MIME type and
     * lifetime given to a matching entry. HTML lives one hour (3,600,000 ms); CSS and ICO live one
     * day (86,400,000 ms).
     */
    public enum FILES_TO_CACHE {
        CSS(".css", "text/css", ONE_DAY),
        HTML(".html", "text/html", ONE_HOUR),
        ICO(".ico", "image/x-icon", ONE_DAY);
        FILES_TO_CACHE(String extension, String mimeType, long timeToLive) {
            this.identifier = extension;
            this.mimeType = mimeType;
            this.timeToLive = timeToLive;
        }

        private String identifier;
        private String mimeType;
        private long timeToLive;

    }

    public Map<String, CacheEntry> cacheEntries = new HashMap<>();
    public File rootDir = null;

    /**
     * Needs a top activity when instance() is first called. The files directory is captured once
     * and reused for the life of the singleton.
     */
    private UrlCache() {
        rootDir = WhatfixActivityManager.getTopActivity().getFilesDir();
    }

    public static synchronized UrlCache instance() {
        if (urlCache == null) {
            urlCache = new UrlCache();
        }
        return urlCache;
    }
    /**
     * Copies the stream one byte at a time into the file named by the entry. The file is opened
     * private in the app's files directory, the same place rootDir points to, and any existing
     * content is replaced.
     */
    private void downloadAndStore(String url, CacheEntry cache, File cacheFile) throws IOException {
        URL urlCurrent = new URL(url);
        URLConnection ucon = urlCurrent.openConnection();
        InputStream is = ucon.getInputStream();

        FileOutputStream outStream = WhatfixActivityManager.getTopActivity().openFileOutput(cache.fileName, Context.MODE_PRIVATE);
        int read;
        do {
            read = is.read();
            if (read != -1) {
                outStream.write(read);
            }
        } while (read != -1);
        is.close();
        outStream.close();
    }

    /**
     * nameUUIDFromBytes gives a deterministic name-based UUID, so the same URL always maps to the
     * same key and file name.
     */
    private String getKey(String url) {
        UUID uuid = UUID.nameUUIDFromBytes(url.getBytes());
        return uuid.toString();
    }

    public WebResourceResponse load(String url) {
        String key = getKey(url);
        CacheEntry entry = cacheEntries.get(key);
        if (entry == null) {
            // Every matching type registers in enum order, so the last match wins: a URL
            // containing both ".css" and ".html" ends up as text/html. Nothing is downloaded on
            // this pass and null is returned. URLs matching no type are never registered and
            // always return null.
            FILES_TO_CACHE[] cache = FILES_TO_CACHE.values();
            for(int i = 0; i < cache.length; i++) {
                if (url.contains(cache[i].identifier)) {
                    register(url, key, cache[i].mimeType, "UTF-8", cache[i].timeToLive);
                }
            }
        } else {
            File cacheFile = new File(rootDir.getPath() + File.separator + entry.fileName);
            if (cacheFile.exists()) {
                // Age is taken from the file's modification time. For example, an HTML file
                // written two hours ago is 7,200,000 ms old, over its 3,600,000 ms limit, so it is
                // deleted and the recursive load downloads it again.
                if (System.currentTimeMillis() - cacheFile.lastModified() > entry.maxAgeMillis) {
                    cacheFile.delete();
                    return load(url);
                } else {
                    try {
                        WebResourceResponse rawWebResponse =
                                new WebResourceResponse(entry.mimeType, entry.encoding, new FileInputStream(cacheFile));
                        return rawWebResponse;
                    } catch (FileNotFoundException e) {
                        WhatfixLogger.w(TAG, "Error loading cached file: " + cacheFile.getPath() + " : " + e.getMessage());
                        return null;
                    }
                }
            }
            // Reached when the entry exists but its file does not. After a successful download,
            // the recursive call finds the file and returns it. On failure the partial file is
            // removed and null is returned; the entry stays, so the next call retries the
            // download.
            try {
                downloadAndStore(url, entry, cacheFile);
                return load(url);
            } catch (Exception ce) {
                cacheFile.delete();
                WhatfixLogger.printStackTrace(TAG,"downloadAndStore",ce);
            }
        }
        return null;
    }

    /**
     * Replaces any existing entry with the same fileName, which load passes as the URL key.
     */
    public void register(String url, String fileName, String mimeType, String encoding,
                         long maxAgeMillis) {
        CacheEntry entry = new CacheEntry(url, fileName, mimeType, encoding, maxAgeMillis);
        cacheEntries.put(fileName, entry);
    }
}
