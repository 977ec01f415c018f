/*
 * Holds one SharedPreferences editor in a public final field; writes made through it belong to
 * that editor.
 */
package com.instabug.library;

import android.content.SharedPreferences;

/** Writes the SDK's preferences; each put gives the editor back for chaining (e.g. {@link FloatPrefTask}). */
public class PrefsEditor {
    public final SharedPreferences.Editor editor;

    public PrefsEditor(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
