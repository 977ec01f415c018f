/*
 * Collects column values as strings and turns them into ContentValues for a database write. Each
 * value is encrypted unless the caller opts out or encryption is off. The encryption state is read
 * once, when the instance is built, so a later change to the setting does not affect values put
 * into an existing instance.
 */
package com.instabug.library;

import android.content.ContentValues;

import com.instabug.library.encryption.EncryptionManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Encrypted Values wrapper
 *  Holds an internal {@link HashMap}
 *  <ol>
 *      <li>putLong & putString will encrypt values by default</li>
 *      <li>If Encryption is not {@link Feature.State#ENABLED} the values will be stored without encryption</li>
 *  </ol>
 */
public class EncryptedValues {
    public final HashMap<String, Object> values = new HashMap<>();
    public final boolean encryptionEnabled = EncryptionSettings.getInstance().getEncryptionState() == Feature.State.ENABLED;

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        Set<Map.Entry<String, Object>> entries = values.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            // Every value is stored as text, so numeric columns receive their string form.
            contentValues.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return contentValues;
    }

    public void putLong(String key, Long value, boolean doNotEncrypt) {
        if (doNotEncrypt) {
            // A null value is stored here as the text "null".
            values.put(key, String.valueOf(value));
        } else if (encryptionEnabled) {
            values.put(key, EncryptionManager.encrypt(String.valueOf(value)));
        } else {
            values.put(key, String.valueOf(value));
        }
    }

    public void putString(String key, String value, boolean doNotEncrypt) {
        if (doNotEncrypt) {
            values.put(key, String.valueOf(value));
        } else if (encryptionEnabled) {
            values.put(key, EncryptionManager.encrypt(value));
        } else {
            values.put(key, String.valueOf(value));
        }
    }
}
