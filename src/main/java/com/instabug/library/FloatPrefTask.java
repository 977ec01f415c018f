/*
 * Wraps one float preference operation as a ReturnableRunnable, and the constructor used decides
 * which operation. Kind 0 puts the float into a PrefsEditor's editor. Kind 1 reads the float from
 * a PrefsReader's preferences, with value as the default.
 */
package com.instabug.library;

import com.instabug.library.apichecker.ReturnableRunnable;
import kotlin.jvm.internal.Intrinsics;

public final class FloatPrefTask implements ReturnableRunnable {
   public final int kind;
   public final Object target;
   public final String key;
   public final float value;

   public FloatPrefTask(PrefsReader srcAccess, String key, float value) {
      this.kind = 1;
      this.target = srcAccess;
      this.key = key;
      this.value = value;
   }

   public FloatPrefTask(PrefsEditor iface, String key, float value) {
      this.kind = 0;
      this.target = iface;
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object run() {
      // Only the two constructors set kind, so it is 0 or 1, and every non-zero kind takes the
      // read branch.
      switch (kind) {
         case 0: {
            PrefsEditor localMPref = (PrefsEditor) this.target;
            String prefKey = this.key;
            float newValue = this.value;
            Intrinsics.checkNotNullParameter(localMPref, "this$0");
            localMPref.editor.putFloat(prefKey, newValue);
            // The write branch returns the PrefsEditor wrapper, not the float, and this method
            // does not apply or commit the put.
            return localMPref;
         }

         default: {
            PrefsReader accessor = (PrefsReader) this.target;
            String key = this.key;
            float defValue = this.value;
            Intrinsics.checkNotNullParameter(accessor, "this$0");
            return accessor.preferences.getFloat(key, defValue);
         }
      }
   }
}
