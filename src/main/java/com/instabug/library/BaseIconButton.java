/*
 * Subclasses supply the content description resource and the icon. The constructor sets the
 * description, and setSize sizes the button and redraws the icon on its left through refreshIcon.
 */
package com.instabug.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/** A round button of the SDK's screen recording controls showing the icon its subclass draws. */
public abstract class BaseIconButton extends Button {
    public BaseIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        setContentDescription(context.getString(getButtonContentDescription()));
    }

    /** Size 1 is the mini size; the icon is drawn for it. */
    public void setSize(int size) {
        // Whatever size is passed, both minimums use the mini dimension, so the button is a square
        // of that side.
        int side = (int) getDimensionSize(R.dimen.instabug_fab_size_mini);
        setMinimumWidth(side);
        setMinimumHeight(side);
        refreshIcon();
    }

    public void refreshIcon() {
        Drawable icon = getIconDrawable();
        int side = (int) getDimensionSize(R.dimen.instabug_fab_icon_size_mini);
        // setCompoundDrawables needs bounds already set on the drawable, so the icon is first
        // sized to a square of the mini icon dimension.
        icon.setBounds(0, 0, side, side);
        setCompoundDrawables(icon, null, null, null);
    }

    public float getDimensionSize(int dimension) {
        return getResources().getDimension(dimension);
    }

    public abstract int getButtonContentDescription();

    public abstract Drawable getIconDrawable();
}
