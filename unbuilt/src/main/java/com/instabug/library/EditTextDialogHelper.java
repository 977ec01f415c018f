/*
 * Static helpers for the expandable edit-text dialog: reading its initial input text from fragment
 * arguments and obtaining the activity-scoped DialogViewModel.
 */
package com.instabug.library;

import androidx.lifecycle.ViewModel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.eltara.k.common.app.ui.dialogs.expandable.EditTextDialogExpandableFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EditTextDialogHelper implements DialogSupport {

    public static String getInputText(EditTextDialogExpandableFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Bundle arguments = fragment.getArguments();
        String string = arguments != null ? arguments.getString("INPUT_TEXT_KEY") : null;
        // Missing arguments or a missing INPUT_TEXT_KEY both yield "", never null.
        return string == null ? "" : string;
    }

    public static ViewModel getViewModel(HostActivity activity, ViewModelFactory<DialogViewModel> factory) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // ViewModelProvider returns the activity's stored DialogViewModel if one exists, otherwise
        // creates it with factory.
        return new ViewModelProvider(activity, factory).get(DialogViewModel.class);
    }
}
