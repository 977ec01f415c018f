/*
 * Packs one deferred long preference operation into a ReturnableRunnable. The constructor used
 * fixes both variant and target type: variant 0 writes key and value through a PrefsEditor,
 * variant 1 reads key from a PrefsReader with value as the default, and run() dispatches on
 * variant.
 */
package com.instabug.library;

import com.instabug.library.apichecker.ReturnableRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceWriteTask implements ReturnableRunnable {
    public final int variant;
    public final Object target;
    public final String key;
    public final long value;

    public static Object writeLong(PrefsEditor editorWrapper, String key, long value) {
        Intrinsics.checkNotNullParameter(editorWrapper, "this$0");
        editorWrapper.editor.putLong(key, value);
        // Returns the editor wrapper itself as run()'s result, not the stored value.
        return editorWrapper;
    }

    public static Object readLong(PrefsReader reader, String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(reader, "this$0");
        return reader.preferences.getLong(key, defaultValue);
    }

    public PreferenceWriteTask(PrefsReader reader, String key, long value) {
        this.variant = 1;
        this.target = reader;
        this.key = key;
        this.value = value;
    }

    public PreferenceWriteTask(PrefsEditor editorWrapper, String key, long value) {
        this.variant = 0;
        this.target = editorWrapper;
        this.key = key;
        this.value = value;
    }

    @Override // com.instabug.library.apichecker.ReturnableRunnable
    public final Object run() {
        switch (this.variant) {
            case 0:
                return writeLong((PrefsEditor) this.target, this.key, this.value);
            // Variant 1 only comes from the PrefsReader constructor, so this cast matches target;
            // value serves as the read default and the long comes back boxed.
            default:
                return readLong((PrefsReader) this.target, this.key, this.value);
        }
    }
}
