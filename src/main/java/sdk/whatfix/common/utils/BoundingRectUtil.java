/*
 * Tracks a single outline overlay on the top activity. drawRect clears and queues removal of any
 * current overlay, then builds a BoundingRect that strokes the given rectangle and adds it to the
 * activity's content area. The singleton holds that overlay as shared state: scroll callbacks
 * shift it and change its visibility, and removeRect detaches it on the UI thread and clears the
 * reference. The stroke is painted only on API 23 and above, because the paint is created only
 * there.
 */
package sdk.whatfix.common.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.Callable;

import sdk.whatfix.player.R;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.ui.OnScrollChangeListener;
import sdk.whatfix.player.utils.ApplicationUtils;

public class BoundingRectUtil implements OnScrollChangeListener {

    private static final String TAG = BoundingRectUtil.class.getSimpleName();

    /**
     * Created lazily by getInstance, with a second null check under the class lock.
     */
    private static BoundingRectUtil instance;

    /**
     * The overlay currently attached, or null once removeRectMethod has run; onScrollChange and
     * showOrHide act on it.
     */
    private BoundingRect boundingRect;

    private BoundingRectUtil() {
    }

    public static final BoundingRectUtil getInstance() {
        if (instance == null) {
            synchronized (BoundingRectUtil.class) {
                if (instance == null) {
                    instance = new BoundingRectUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Detaches a view, so it must run on the UI thread; removeRect is the entry point that posts
     * it there.
     */
    private void removeRectMethod() {
        if (boundingRect != null) {
            DisplayUtils.removeFromRootView(boundingRect, false);
            boundingRect = null;
        }
    }

    public void drawRect(View view, Rect rect) {
        if (boundingRect != null) {
            boundingRect.resetView();
            removeRect();
        }
        // Width and height -1 equal MATCH_PARENT, so the overlay's canvas spans the content area
        // and the rect is stroked in those coordinates.
        boundingRect = new BoundingRect(view, rect);
        DisplayUtils.addToRootView(boundingRect, -1, -1);
    }

    @Override
    public void onScrollChange(int l, int t, int visibility) {
        try {
            // Only one axis moves per call: a nonzero vertical delta wins and any horizontal delta
            // in the same call is ignored, e.g. l=5, t=-20 moves the overlay up 20 px and leaves
            // left alone.
            if (t != 0)
                boundingRect.setTop(boundingRect.getTop() + t);
            else if (l != 0)
                boundingRect.setLeft(boundingRect.getLeft() + l);
            boundingRect.setVisibility(visibility);
        } catch (Throwable e) {
            // Errors, including a call when no overlay exists, are logged rather than thrown.
            WhatfixLogger.printStackTrace(TAG, "onScrollChange", e);
        }
    }

    public void removeRect() {
        ApplicationUtils.runOnUIThread(new Callable<Void>() {
            @Override
            public Void call() {
                removeRectMethod();
                return null;
            }
        });
    }

    public void showOrHide(int visibility) {
        boundingRect.setVisibility(visibility);
    }

    /**
     * A child-less ViewGroup that only paints a stroke around targetSize.
     */
    public static class BoundingRect extends ViewGroup {

        private Rect targetSize;
        private View view;
        private Paint strokePaint;

        public BoundingRect(View view, Rect targetSize) {
            super(WhatfixActivityManager.getTopActivity());
            this.view = view;
            this.targetSize = targetSize;
            // ViewGroups skip onDraw by default; clearing this flag lets the stroke be painted.
            this.setWillNotDraw(false);
            initPaint(view);
        }

        private void initPaint(View view) {
            // getColor(int, Theme) exists from API 23, so below it strokePaint stays null and
            // onDraw draws nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                strokePaint = new Paint();
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(ApplicationUtils.getAppContext().getResources().getColor(R.color.sdk_color_dark, ApplicationUtils.getAppContext().getTheme()));
                strokePaint.setStrokeWidth(6);
            }

        }

        /**
         * There are no children to position; the view only draws.
         */
        @Override
        public void onLayout(boolean b, int i, int i1, int i2, int i3) {
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            try {
                if (targetSize != null && strokePaint != null)
                    canvas.drawRect(targetSize, strokePaint);
            } catch (Throwable e) {
                WhatfixLogger.printStackTrace(TAG, "onDraw", e);
            }
        }

        /**
         * Drops any children and requests a redraw before drawRect detaches the overlay.
         */
        public void resetView() {
            removeAllViews();
            invalidate();
        }

    }


}
