/*
 * Reads optional settings for an expandable edit-text dialog fragment from its argument Bundle by
 * fixed string keys. The Integer getters return nullable resource ids or a character limit, and
 * one getter returns a boolean flag. All getters are static and stateless, so they only see values
 * once the fragment's arguments are set.
 */
package com.instabug.library;

import android.os.Bundle;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundle.getInt returns 0 for an absent key, so every Integer getter here treats 0 as absent and
 * returns null.
 */
public abstract class EditTextDialogArgs {

   public static final Integer getDiscardMessage(EditTextDialogExpandableFragment fragment) {
      // A null fragment throws here, before any Bundle access.
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      // num is null only when there are no arguments, and then null is returned.
      Integer num = arguments == null ? null : arguments.getInt("DISCARD_MESSAGE_KEY");
      // Worked case: a stored 5 gives contains true and returns 5, while a stored or missing 0
      // gives false.
      boolean contains = num == null || num.intValue() != 0;

      return contains ? num : null;
   }

   /**
    * Same lookup under the hint key, so a caller cannot tell a stored 0 from an absent key.
    */
   public static final Integer getHintRes(EditTextDialogExpandableFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      Integer num = arguments == null ? null : arguments.getInt("HINT_EXTRA_RES_KEY");
      boolean contains = num == null || num.intValue() != 0;

      return contains ? num : null;
   }

   public static final Integer getDrawableRes(EditTextDialogExpandableFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      Integer num = arguments == null ? null : arguments.getInt("DRAWABLE_RES_KEY");
      boolean contains = num == null || num.intValue() != 0;

      return contains ? num : null;
   }

   /**
    * Returns a primitive, so a stored false and an absent key look the same.
    */
   public static final boolean isEditAllowedAfterKeyboardClosed(EditTextDialogExpandableFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      // Returns false when there are no arguments or the key is absent.
      return arguments == null ? false : arguments.getBoolean("IS_ALLOWED_TO_EDIT_AFTER_KEYBOARD_CLOSED");
   }

   /**
    * A limit of 0 returns null, exactly as if no limit had been given.
    */
   public static final Integer getMaxCharacterCount(EditTextDialogExpandableFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Bundle arguments = fragment.getArguments();
      Integer num = arguments == null ? null : arguments.getInt("MAX_CHARACTER_COUNT_KEY");
      boolean contains = num == null || num.intValue() != 0;

      return contains ? num : null;
   }
}
