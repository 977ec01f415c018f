/*
 * Keeps editor settings and login fields as process-wide static state, saves the draft state
 * through SharedPreferenceManager, and builds the mobile editor URL from ClientInfo.
 */
package sdk.whatfix.editor.utils;

import android.net.Uri;
import android.view.Gravity;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.prefs.SharedPreferenceManager;

public class EditorUtils {
    public static String EDITOR_CURRENT_DRAFT = "";
    public static int EDITOR_GRAVITY = Gravity.BOTTOM;
    public static int EXPAND_GRAVITY = Gravity.RIGHT;
    public static String USEREMAIL = null;
    public static String USERPWD = null;
    public static boolean USER_ALREADY_LOGGED_IN = false;
    public static String EDITOR_CURRENT_STATE = "";
    public static String SWITCH_MODE_CURRENT_STATE = "";

    /**
     * The private constructor keeps this static-only holder from being instantiated.
     */
    private EditorUtils() {

    }

    public enum WebViewLayoutModifierType {
        MAKE_SMALLER,
        COLLAPSE,
        UNCOLLAPSE,
        MAKE_BIGGER
    }

    public static void saveCurrentDraftState(String currentDraftState) {
        // The key must match the one read in getCurrentDraftState.
        SharedPreferenceManager.setString("EDITOR_CURRENT_DRAFT", currentDraftState);
    }

    public static String getCurrentDraftState() {
        return SharedPreferenceManager.getString("EDITOR_CURRENT_DRAFT");
    }

    public static String getLoginURL() {
        // Only the email decides the branch; the password is appended whenever an email is set.
        if (USEREMAIL != null) {
            // Uri.encode escapes characters such as & and = so a value cannot split the query,
            // e.g. "a&b" becomes "a%26b".
            return "https://" + ClientInfo.getWhatfixHost() + "/mobile/editor.html?ent_name=" + ClientInfo.getEntName() + "&email=" + Uri.encode(USEREMAIL) + "&password=" + Uri.encode(USERPWD) + "&ent_id=" + ClientInfo.getEntId();
        } else {
            return "https://" + ClientInfo.getWhatfixHost() + "/mobile/editor.html?ent_name=" + ClientInfo.getEntName();
        }
    }
}
