/*
 * Holds typed references to a layout's views so callers reach them as fields instead of looking
 * them up. Only the root ConstraintLayout, the clear ImageButton and the RecyclerView are kept,
 * and getRoot hands back that root as the ViewBinding contract requires.
 */
package com.instabug.library;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ChipsBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageButton clearButton;
    public final RecyclerView recyclerView;

    public ChipsBinding(ConstraintLayout rootView,
                        ImageButton clearButton,
                        RecyclerView recyclerView,
                        TextView view,
                        ConstraintLayout layout) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout object that was passed as rootView.
        return this.rootView;
    }
}
