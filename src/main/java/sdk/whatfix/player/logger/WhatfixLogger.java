/*
 * Static logging front end that sends each message to two places: the web view, through
 * WebviewUtils.log on the UI thread, and Android logcat under one fixed tag. d, e, i, p, v and w
 * forward the level code with a version-prefixed tag whenever ApplicationUtils.whatfixInterface is
 * set; l writes to logcat only. e and i always reach logcat, while d, l, p, v and w do so only
 * after setIsDebugEnabled. Each int method returns Log's result, or -1 when logcat is skipped.
 */
package sdk.whatfix.player.logger;

import android.util.Log;

import java.util.concurrent.Callable;

import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.WebviewUtils;

public class WhatfixLogger {
    private static final String TAG = "Whatfix";
    private static final String VERSION = "1.0.15";
    /**
     * Starts false and is only ever set to true here; no method in this class turns it back off.
     */
    private static boolean isDebugMode = false;
    public static int d(String tag, String message) {
        String formattedtag = VERSION + " : " + tag;
        // The level travels as its code in text, "200" for DEBUG.
        log(String.valueOf(WhatfixLogLevel.DEBUG.getLevel()), formattedtag, message);
        if(isDebugMode) {
            return Log.d(TAG, VERSION + ":"+tag +":"+ message);
        }
        // -1 signals that nothing was written to logcat.
        return -1;
    }

    public static int e(String tag, String message) {
        String formattedtag = VERSION + " : " + tag;
        log(String.valueOf(WhatfixLogLevel.ERROR.getLevel()), formattedtag, message);
        return Log.e(TAG, VERSION + ":"+tag +":"+ message);
    }

    public static int i(String tag, String message) {
        String formattedtag = VERSION + " : " + tag;
        log(String.valueOf(WhatfixLogLevel.INFO.getLevel()), formattedtag, message);
        return Log.i(TAG, VERSION + ":"+tag +":"+ message);
    }

    // Writes to logcat only, without forwarding to the web view
    public static int l(String tag, String message) {
        if(isDebugMode) {
            return Log.d(TAG, VERSION + ":"+tag +":"+ message);
        }
        return -1;
    }

    private static void log(final String logType, final String tag, final String message){
        // The null check runs on the calling thread, but the posted call reads whatfixInterface
        // again later, so both reads may see different values.
        if(ApplicationUtils.whatfixInterface != null) {
            ApplicationUtils.runOnUIThread(new Callable<Void>() {
                @Override
                public Void call() {
                    WebviewUtils.log(logType, tag, message, ApplicationUtils.whatfixInterface);
                    return null;
                }
            });
        }
    }

    public static int p(String tag, String message) {
        String formattedData = VERSION + " : " + tag;
        log(String.valueOf(WhatfixLogLevel.PERFORMANCE.getLevel()),formattedData,message);
        if(isDebugMode) {
            return Log.d(TAG, VERSION+":"+tag +":"+ message);
        }
        return -1;
    }

    /**
     * Logged at warning level with only the exception's message appended, not its stack; a null
     * message appears as "null".
     */
    public static void printStackTrace(String tag, String message, Throwable ex) {
        w(tag, message + "   " + ex.getMessage());
    }

    /**
     * Enables logcat output for the debug-gated methods for the rest of the process.
     */
    public static void setIsDebugEnabled() {
        isDebugMode = true;
    }

    public static int v(String tag, String message) {
        String formattedData = VERSION + " : " + tag;
        log(String.valueOf(WhatfixLogLevel.ALL.getLevel()),formattedData,message);
        if(isDebugMode) {
            return Log.d(TAG, VERSION+":"+tag +":"+ message);
        }
        return -1;
    }

    public static int w(String tag, String message){
        String formattedData = VERSION + " : " + tag;
        log(String.valueOf(WhatfixLogLevel.WARNING.getLevel()),formattedData,message);
        if(isDebugMode) {
            return Log.w(TAG, VERSION + ":" + tag + ":" + message);
        }
        return -1;
    }
}
