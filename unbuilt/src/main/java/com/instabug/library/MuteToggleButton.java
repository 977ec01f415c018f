/*
 * An icon button that toggles between muted and unmuted looks. init gives the button size 1, its
 * id and centered text, then starts it unmuted. showMuted and showUnmuted set the flag, refresh
 * the icon and update the text color and the spoken description. The drawable from getIconDrawable
 * checks muted each time it draws. For the muted state it draws a filled red circle, and for the
 * unmuted state a black ring with a diagonal line.
 */
package com.instabug.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.LocaleUtils;

public class MuteToggleButton extends BaseIconButton {

    /**
     * Read by the icon shape on every draw and by getButtonContentDescription; change it through
     * showMuted or showUnmuted so the text color and description stay in step.
     */
    public boolean muted;

    public MuteToggleButton(Context context) {
        super(context, null);
    }

    @Override
    public void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        setSize(1);
        setId(R.id.instabug_video_mute_button);
        setText(TextChecks.sizeText(1));
        setGravity(Gravity.CENTER);

        // A new button always starts in the unmuted state.
        showUnmuted();
    }

    public void showUnmuted() {
        // Set before refreshIcon because the drawable's shape reads this flag when it draws.
        muted = false;
        refreshIcon();
        setTextColor(Color.BLACK);
        // The description names the action this state offers, as getButtonContentDescription
        // does.
        setContentDescription(LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(getContext()), R.string.ibg_screen_recording_mute_btn_content_description, getContext()));
    }

    @Override
    public int getButtonContentDescription() {
        return muted ? R.string.ibg_screen_recording_unmute_btn_content_description :
                R.string.ibg_screen_recording_mute_btn_content_description;
    }

    @Override
    public Drawable getIconDrawable() {
        // The circle's center is half the mini icon size, but its drawn radius is half of the
        // separate instabug_fab_size_mini dimension. With a 24 px icon size the center is at (12,
        // 12).
        final float flIconSizeMini = (float) getDimen(R.dimen.instabug_fab_icon_size_mini);
        final float flIconSizeMedium = (float) getDimen(R.dimen.instabug_fab_size_mini);
        final float radius = flIconSizeMini / 2.0f;
        final float strokeWidth = getDimen(R.dimen.instabug_fab_circle_icon_stroke);

        Shape shape = new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                // Muted draws one filled red circle; unmuted draws a black ring plus a slash.
                if (muted) {
                    paint.setColor(Color.RED);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawCircle(radius, radius, flIconSizeMedium / 2.0f, paint);
                } else {
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(radius, radius, flIconSizeMedium / 2.0f, paint);

                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(strokeWidth);
                    // The slash spans the icon width and is shifted down by one stroke width; with
                    // size 24 and stroke 2 it runs from (0, 2) to (24, 26).
                    canvas.drawLine(0, strokeWidth, flIconSizeMini, flIconSizeMini + strokeWidth, paint);
                }
            }
        };

        ShapeDrawable toggleDrawable = new ShapeDrawable(shape);
        // Anti-aliasing smooths the circle and slash edges.
        toggleDrawable.getPaint().setAntiAlias(true);
        return toggleDrawable;
    }

    public void showMuted() {
        muted = true;
        refreshIcon();
        setTextColor(Color.WHITE);
        setContentDescription(LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(getContext()), R.string.ibg_screen_recording_unmute_btn_content_description, getContext()));
    }
}
