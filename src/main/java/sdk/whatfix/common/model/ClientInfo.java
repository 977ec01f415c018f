/*
 * Keeps the SDK's settings in static fields shared across the process, set through init and plain
 * setters without locking; only theme and properties are volatile. getCdnHost derives the content
 * host from cdnHost or whatfixHost. refreshTheme queues work on a single background thread: fetch
 * reads the integration script URL into a string, which is parsed into the Theme and Properties
 * that the getters return, and until then they build empty ones. The device user id is made once,
 * kept in preferences and saved with the enterprise id.
 */
package sdk.whatfix.common.model;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.common.WhatfixConstants;
import sdk.whatfix.common.prefs.SharedPreferenceManager;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.model.Properties;
import sdk.whatfix.player.model.Theme;
import sdk.whatfix.player.utils.EndUserUtil;
import sdk.whatfix.player.utils.StringUtil;

/**
 * The account, user and host settings the SDK runs with, and the enterprise's theme and
 * properties as last read from the content host.
 */
public class ClientInfo {
    private static final String TAG = ClientInfo.class.getSimpleName();
    private static final String DEVICE_USER_ID = "device_user_id";
    /**
     * With one thread, overlapping refreshTheme calls run one after another, and the later result
     * is written last.
     */
    private static final ExecutorService fetcher = Executors.newSingleThreadExecutor();

    public static AppType APP_TYPE = AppType.NATIVE;
    /**
     * Null until setCustomKeyValue runs, which stores the given map itself.
     */
    public static HashMap<String, String> CUSTOM_KEY_VALUE;
    /** Task list margins in px: left, top, right, bottom. */
    public static int[] TL_MARGIN = {0, 0, 0, 0};

    private static String entId;
    private static String entName;
    /**
     * Starts empty rather than null, so getCdnHost never returns null while cdnHost is unset and
     * whatfixHost is unchanged.
     */
    private static String whatfixHost = "";
    private static String liveDomain;
    private static String cdnHost;
    private static String loggedInUserId;
    private static String loggedInUserRole;
    private static String language;
    private static String contentCreatorUserId;
    private static boolean liveMode;
    /**
     * Volatile because the fetcher thread writes these fields and other threads read them through
     * the getters.
     */
    private static volatile Theme theme;
    private static volatile Properties properties;

    public static void init(String _entId, String _entName) {
        entId = _entId;
        entName = _entName;
    }

    public static String getEntId() { return entId; }
    public static void setEntId(String _entId) { entId = _entId; }
    public static String getEntName() { return entName; }
    public static String getWhatfixHost() { return whatfixHost; }
    public static void setWhatfixHost(String host) { whatfixHost = host; }
    public static String getLiveDomain() { return liveDomain; }
    public static void setLiveDomain(String domain) { liveDomain = domain; }
    public static void setCdnHost(String host) { cdnHost = host; }
    public static boolean isLiveMode() { return liveMode; }
    public static void setLiveMode(boolean _liveMode) { liveMode = _liveMode; }
    public static String getLoggedInUserId() { return loggedInUserId; }
    public static void setLoggedInUserId(String userId) { loggedInUserId = userId; }
    public static String getLoggedInUserRole() { return loggedInUserRole; }
    public static void setLoggedInUserRole(String role) { loggedInUserRole = role; }
    public static String getLanguage() { return language; }
    public static void setLanguage(String _language) { language = _language; }
    public static String getContentCreatorUserId() { return contentCreatorUserId; }
    public static void setContentCreatorUserId(String userId) { contentCreatorUserId = userId; }
    public static void setCustomKeyValue(HashMap<String, String> customKeyValue) { CUSTOM_KEY_VALUE = customKeyValue; }

    /** Content comes from the custom content location when one is set, else from the Whatfix host. */
    public static String getCdnHost() {
        // For example, with cdnHost unset and whatfixHost "h", the result is "h"; any non-null
        // cdnHost wins.
        return cdnHost != null ? cdnHost : whatfixHost;
    }

    /** Until the content host has answered, the defaults of an empty theme apply. */
    public static Theme getTheme() throws JSONException {
        // A new empty Theme is built on each call until a fetch succeeds, so callers never share
        // it; the JSONException comes from that parsing.
        return theme != null ? theme : new Theme("{}");
    }

    public static Properties getProperties() throws JSONException {
        return properties != null ? properties : new Properties("{}");
    }

    public static void saveUserWhatfixIdentifier(String userId, String _entId) {
        SharedPreferenceManager.setString(WhatfixConstants.USER_ID, userId);
        SharedPreferenceManager.setString(WhatfixConstants.ENT_ID, _entId);
    }

    /** The end user of this device gets one random id, kept across launches. */
    public static void registerUniqueIdForUserOfThisDevice() {
        String deviceUserId = SharedPreferenceManager.getString(DEVICE_USER_ID);
        // getString reads an unset key as empty, which isBlank treats as missing, so a UUID is
        // made only while no id is stored.
        if (StringUtil.isBlank(deviceUserId)) {
            deviceUserId = UUID.randomUUID().toString();
            SharedPreferenceManager.setString(DEVICE_USER_ID, deviceUserId);
        }
        // Passes entId as it is now, so a null enterprise id is saved if init has not run yet.
        saveUserWhatfixIdentifier(deviceUserId, entId);
    }

    /**
     * Reads the enterprise's properties file ({"theme": {..}, "properties": {..}}) from the content
     * host off the calling thread. On failure the last values stay.
     */
    public static void refreshTheme() {
        // The URL is built on the calling thread from the current entId, so a later setEntId does
        // not change a fetch already queued.
        final String url = EndUserUtil.getIntegrationScriptURL(entId);
        fetcher.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject entProps = new JSONObject(fetch(url));
                    // A missing or non-object "theme" key gives an empty theme instead of keeping
                    // the old one. Only an exception, such as a failed request or a body that is
                    // not JSON, keeps the earlier values. theme is assigned first, so a failure
                    // while building Properties leaves the new theme beside the old properties.
                    theme = new Theme(entProps.optJSONObject("theme") != null ? entProps.getJSONObject("theme").toString() : "{}");
                    properties = new Properties(entProps.optJSONObject("properties") != null ? entProps.getJSONObject("properties").toString() : "{}");
                } catch (Exception e) {
                    WhatfixLogger.printStackTrace(TAG, "refreshTheme", e);
                }
            }
        });
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten-second limits on connecting and on each read keep a stalled host from blocking the
        // single fetcher thread indefinitely.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        // getInputStream throws on an HTTP error status, so an error body is never parsed as the
        // properties file.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response names.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs after the stream is closed, on success and on failure.
            connection.disconnect();
        }
    }
}
