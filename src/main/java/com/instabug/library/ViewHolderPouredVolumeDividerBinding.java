/*
 * Stores two views as given. getRoot returns the first, and the second can be reached only through
 * the public rootView2 field.
 */
package com.instabug.library;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.view_holder_poured_volume_divider, looked up by PouredVolumeDividerListItem. */
public final class ViewHolderPouredVolumeDividerBinding implements ViewBinding {
    private final View rootView;
    public final View rootView2;

    public ViewHolderPouredVolumeDividerBinding(View rootView, View rootView2) {
        this.rootView = rootView;
        this.rootView2 = rootView2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
