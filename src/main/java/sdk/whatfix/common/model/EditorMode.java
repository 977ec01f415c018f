/*
 * Holds three modes plus static helpers: one attaches the editor gestures only when
 * PlayerUtils.EDITOR_MODE is DEFAULT, and the other detaches them.
 */
package sdk.whatfix.common.model;

import sdk.whatfix.editor.listeners.MultiTouchListener;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.player.utils.ShakeDetector;

/**
 * How the editor can be opened: DEFAULT by the built-in gestures (a three-finger touch or a shake),
 * OTHER only through Whatfix.startEditor, NONE not at all.
 */
public enum EditorMode {
    DEFAULT,
    OTHER,
    NONE;

    public static void initEditorGesture() {
        if (PlayerUtils.EDITOR_MODE == DEFAULT) {
            MultiTouchListener.attachMultiTouchEvent();
            ShakeDetector.initializeShakeGesture();
        }
    }

    public static void removeEditorGesture() {
        // Removal does not check the mode, so it also clears gestures left over from an earlier
        // DEFAULT setting.
        MultiTouchListener.removeAllListeners();
        ShakeDetector.removeGesture();
    }
}
