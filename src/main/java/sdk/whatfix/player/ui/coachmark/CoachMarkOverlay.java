/*
 * Dims the whole screen over the top activity, leaves a see-through cut-out over a target
 * rectangle, and places a walkthrough widget beside that target. The nested Builder carries the
 * settings and the target Rect. build() runs the constructor, which turns the gravity held by the
 * info-view builder into leftMargin and topMargin, rewriting that gravity until the box fits the
 * screen, and then adds the widget with those margins. While spotlight is enabled, onDraw repaints
 * the tint into an off-screen bitmap, and onTouch uses the recorded cut-out to choose which
 * touches to consume. show() and remove() attach the view to the root view and detach it again.
 */
package sdk.whatfix.player.ui.coachmark;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.widgets.walkthrough.Walkthrough;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.model.Flow;
import sdk.whatfix.player.ui.coachmark.Enums.WalkthroughGravity;

/**
 * Full-screen FrameLayout that draws the spotlight and hosts the walkthrough widget as its child.
 * It also listens to touches on itself and to scroll callbacks so it can move the widget along
 * with the content.
 */
public class CoachMarkOverlay extends FrameLayout implements View.OnTouchListener,
        sdk.whatfix.player.ui.OnScrollChangeListener {

    private static final String TAG = "CoachMarkOverlay";
    /**
     * Anti-aliased fill for the dim layer; its colour and alpha are set again on every
     * drawOverlayTint call.
     */
    private final Paint mOverlayTintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With SRC_OUT and a transparent source, both the result alpha and the colour come out as
     * zero, so any shape drawn with this paint punches a fully clear hole in the tinted layer.
     */
    private final Paint mOverlayTransparentPaint = new Paint();
    public Builder mBuilder;
    /**
     * Set only by the BOX branch of drawTransparentOverlay; while it is null, onTouch consumes
     * every touch.
     */
    private RectF overlayTintRect;
    /**
     * Allocated again on every spotlight draw at the view's current size; mLayer is the canvas
     * that paints into it.
     */
    private Bitmap mBaseBitmap;
    private Canvas mLayer;
    /**
     * Written by the placement methods during construction; a field that is never assigned stays
     * 0, meaning the widget sits at the view's top-left edge.
     */
    private int leftMargin;
    private int topMargin;

    private CoachMarkOverlay(Builder overlayBuilder) {
        // The overlay is created in the context of whichever activity WhatfixActivityManager
        // reports as topmost.
        super(WhatfixActivityManager.getTopActivity());
        // ViewGroups skip onDraw by default, so without this call the tint and cut-out would never
        // be painted.
        setWillNotDraw(false);
        mBuilder = overlayBuilder;
        mOverlayTransparentPaint.setColor(Color.TRANSPARENT);
        mOverlayTransparentPaint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Placement runs inside the constructor, so the builder's targetSize, info view and
        // info-view builder must already be set when build() is called.
        setInfoView();
    }

    /**
     * Replaces a side gravity with T when the target's top is not above its bottom, otherwise with
     * B. The next getLeftMargin call then uses the centred formula.
     */
    private void convertLRToTB() {
        Rect targetSize = mBuilder.targetSize;
        if (targetSize.top >= targetSize.bottom) {
            mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.T);
        } else {
            mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.B);
        }
    }

    /**
     * Fills the new bitmap with the builder's colour at the builder's opacity, which Paint treats
     * as an alpha of 0 to 255. The default of 150 leaves the screen partly visible.
     */
    private void drawOverlayTint() {
        mBaseBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        mLayer = new Canvas(mBaseBitmap);

        mOverlayTintPaint.setColor(mBuilder.getOverlayColor());
        int overlayOpacity = mBuilder.getOverlayOpacity();
        mOverlayTintPaint.setAlpha(overlayOpacity);
        Rect rect = new Rect(0, 0, getWidth(), getHeight());
        mLayer.drawRect(rect, mOverlayTintPaint);
    }

    private void drawTransparentOverlay(Rect transparentSize) {
        RectF rectF;
        switch (mBuilder.getOverlayTransparentShape()) {
            // Clears a rounded box exactly covering the target and keeps it, so onTouch can let
            // presses inside the box through.
            case BOX:
                rectF = new RectF(
                        transparentSize);
                overlayTintRect = rectF;
                mLayer.drawRoundRect(rectF,
                        mBuilder.getOverlayTransparentCornerRadius(),
                        mBuilder.getOverlayTransparentCornerRadius(),
                        mOverlayTransparentPaint);
                break;
            case CIRCLE:
                float overlayTransparentCircleRadius = mBuilder.getOverlayTransparentCircleRadius();
                float radius = 0f;
                switch (mBuilder.getOverLayType()) {
                    case INSIDE:
                        if (overlayTransparentCircleRadius < 0)
                            radius = transparentSize.height() / 2;
                        break;
                    case OUTSIDE:
                        if (overlayTransparentCircleRadius < 0)
                            radius = transparentSize.width() / 2;
                }
                break;
        }
    }

    /**
     * Sets only the horizontal offset from the current gravity, and leaves leftMargin unchanged
     * for any gravity not listed. Example: target left 300, right 500, width 240. T and B give
     * 300+100-120=280, L gives 60, R gives 500, TR gives 260, and TL gives 300. TL and BL never go
     * below 5.
     */
    private void getLeftMargin(int infoViewWidth) {
        Rect targetSize = mBuilder.targetSize;
        switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {
            case L:
            case LT:
            case LB:
                leftMargin = targetSize.left - infoViewWidth;
                break;
            case R:
            case RT:
            case RB:
                leftMargin = targetSize.right;
                break;
            case T:
            case B:
                leftMargin = targetSize.left + (targetSize.width() / 2) - (infoViewWidth / 2);
                break;
            case TL:
            case BL:
                leftMargin = targetSize.left;
                if (leftMargin < 5) {
                    leftMargin = 5;
                }
                break;
            case TR:
            case BR:
                leftMargin = targetSize.right - infoViewWidth;
                break;
        }
    }

    /**
     * Sets only the vertical offset. Example: target top 400, bottom 480, info height 150. T gives
     * 250, B gives 480, LT gives 400, LB gives 330. L and R give 400-40=360, because they subtract
     * half the target's height.
     */
    private void getTopMargin(int infoViewHeight) {
        Rect targetSize = mBuilder.targetSize;
        switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {
            case L:
            case R:
                topMargin = targetSize.top - (targetSize.height() / 2);
                break;
            case T:
            case TL:
            case TR:
                topMargin = targetSize.top - infoViewHeight;
                break;
            case B:
            case BL:
            case BR:
                topMargin = targetSize.bottom;
                break;
            case LT:
            case RT:
                topMargin = targetSize.top;
                break;
            case LB:
            case RB:
                topMargin = targetSize.bottom - infoViewHeight;
                break;

        }
    }

    // Returns false when the info view fits neither above nor below the target;
    // it is then pinned to the bottom of the screen.
    private boolean isNotFullHeight(int infoViewWidth, int infoViewHeight, int screenWidth,
                                    int screenHeight) {
        Rect targetSize = mBuilder.targetSize;
        // Holds only when there is room neither above nor below the target. Example: screen 1920,
        // info height 1000, target spanning 800 to 1000: 800<1000 and 2000>1920, so the widget is
        // pinned to the screen's bottom edge.
        if (targetSize.top < infoViewHeight && targetSize.bottom + infoViewHeight > screenHeight) {
            boolean isLeftOverFlow = targetSize.left < infoViewWidth;
            boolean isRightOverFlow = targetSize.right + infoViewWidth > screenWidth;
            // When neither side has room, the widget is centred horizontally on the bottom edge.
            if (isLeftOverFlow && isRightOverFlow) {
                leftMargin = (screenWidth / 2) - (infoViewWidth / 2);
                topMargin = (screenHeight - infoViewHeight);
                mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.B);
            } else {
                // Otherwise LB is preferred whenever the left side fits, even if the right side
                // fits too. getTopMargin is not called afterwards, so the bottom pin survives the
                // gravity change.
                topMargin = (screenHeight - infoViewHeight);
                if (!isLeftOverFlow) {
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.LB);
                } else if (!isRightOverFlow) {
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.RB);
                }
                getLeftMargin(infoViewWidth);
                modifyLeftMargin(infoViewWidth, screenWidth);
            }
            return false;
        }
        return true;
    }

    /**
     * Fixes horizontal overflow by swapping the gravity and recomputing leftMargin. TL and BL
     * always yield at least 5, so they never reach the left-overflow branch. The recursion happens
     * only after convertLRToTB has set T or B, and T and B are then handled without recursing
     * again, so it stops after one extra level.
     */
    private void modifyLeftMargin(int infoViewWidth, int screenWidth) {
        Rect targetSize = mBuilder.targetSize;
        if (leftMargin < 0) {
            switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {
                case T:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.TL);
                    getLeftMargin(infoViewWidth);
                    break;
                case B:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.BL);
                    getLeftMargin(infoViewWidth);
                    break;
                default:
                    switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {
                        // A target too close to the right edge to left-align the box falls back to
                        // centring with T.
                        case TR:
                            if (targetSize.left + infoViewWidth <= screenWidth) {
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.TL);
                            } else
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.T);
                            getLeftMargin(infoViewWidth);
                            break;
                        case BR:
                            if (targetSize.left + infoViewWidth <= screenWidth) {
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.BL);
                            } else {
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.B);
                            }
                            getLeftMargin(infoViewWidth);
                            break;
                        case L:
                        case LT:
                        case LB:
                            // Mirrors the box to the target's right side when it fits there;
                            // otherwise it switches to above or below and re-checks.
                            if (targetSize.right + infoViewWidth <= screenWidth) {
                                switch (mBuilder.getInfoViewBuilder()
                                        .getmInfoViewGravity()) {
                                    case L:
                                        mBuilder.getInfoViewBuilder()
                                                .setInfoViewGravity(WalkthroughGravity.R);
                                        break;
                                    case LT:
                                        mBuilder.getInfoViewBuilder()
                                                .setInfoViewGravity(WalkthroughGravity.RT);
                                        break;
                                    case LB:
                                        mBuilder.getInfoViewBuilder()
                                                .setInfoViewGravity(WalkthroughGravity.RB);
                                        break;
                                }
                                getLeftMargin(infoViewWidth);
                            } else {
                                convertLRToTB();
                                getLeftMargin(infoViewWidth);
                                modifyLeftMargin(infoViewWidth, screenWidth);
                            }
                            break;
                    }
            }
        } else if (leftMargin + infoViewWidth > screenWidth) {
            switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {
                case T:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.TR);
                    getLeftMargin(infoViewWidth);
                    break;
                case B:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.BR);
                    getLeftMargin(infoViewWidth);
                    break;
                default:
                    switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {
                        case TL:
                            if (targetSize.right - infoViewWidth >= 0) {
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.TR);
                            } else {
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.T);
                            }
                            getLeftMargin(infoViewWidth);
                            break;
                        case BL:
                            if (targetSize.right - infoViewWidth >= 0) {
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.BR);
                            } else {
                                mBuilder.getInfoViewBuilder()
                                        .setInfoViewGravity(WalkthroughGravity.B);
                            }
                            getLeftMargin(infoViewWidth);
                            break;
                        case R:
                        case RT:
                        case RB:
                            if (infoViewWidth <= targetSize.left) {
                                switch (mBuilder.getInfoViewBuilder()
                                        .getmInfoViewGravity()) {
                                    case RT:
                                        mBuilder.getInfoViewBuilder()
                                                .setInfoViewGravity(WalkthroughGravity.LT);
                                        break;
                                    case RB:
                                        mBuilder.getInfoViewBuilder()
                                                .setInfoViewGravity(WalkthroughGravity.LB);
                                        break;
                                    case R:
                                        mBuilder.getInfoViewBuilder()
                                                .setInfoViewGravity(WalkthroughGravity.L);
                                        break;

                                }
                                getLeftMargin(infoViewWidth);
                            } else {
                                convertLRToTB();
                                getLeftMargin(infoViewWidth);
                                modifyLeftMargin(infoViewWidth, screenWidth);
                            }
                            break;
                    }
            }
        }
    }

    /**
     * A margin of exactly 0 counts as overflowing the top. Each case flips or realigns the gravity
     * once and recomputes topMargin without checking it again. B, BL, BR, LB and RB are left
     * untouched when the box runs off the top.
     */
    private void modifyTopMargin(int infoViewHeight, int screenHeight) {
        if (topMargin <= 0) {

            switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {

                case L:
                case LT:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.LT);
                    getTopMargin(infoViewHeight);
                    break;

                case R:
                case RT:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.RT);
                    getTopMargin(infoViewHeight);
                    break;

                case TL:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.BL);
                    getTopMargin(infoViewHeight);
                    break;

                case TR:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.BR);
                    getTopMargin(infoViewHeight);
                    break;

                case T:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.B);
                    getTopMargin(infoViewHeight);
                    break;

            }
        } else if (topMargin + infoViewHeight > screenHeight) {
            switch (mBuilder.getInfoViewBuilder().getmInfoViewGravity()) {

                case L:
                case LT:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.LB);
                    getTopMargin(infoViewHeight);
                    break;

                case R:
                case RT:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.RB);
                    getTopMargin(infoViewHeight);
                    break;

                case BL:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.TL);
                    getTopMargin(infoViewHeight);
                    break;

                case BR:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.TR);
                    getTopMargin(infoViewHeight);
                    break;

                case B:
                    mBuilder.getInfoViewBuilder().setInfoViewGravity(WalkthroughGravity.T);
                    getTopMargin(infoViewHeight);
                    break;

            }
        }
    }

    /**
     * Horizontal placement runs before vertical placement because modifyLeftMargin may turn a side
     * gravity into T or B, and that gravity then decides the top offset. With no info-view
     * builder, no widget is added.
     */
    private void setInfoView() {
        int screenWidth = DisplayUtils.getWidthPx();
        int screenHeight = DisplayUtils.getHeightPx();
        if (mBuilder.getInfoViewBuilder() != null) {
            int infoViewWidth = mBuilder.getInfoViewBuilder().getmInfoViewWidth();
            int infoViewHeight = mBuilder.getInfoViewBuilder().getmInfoViewHeight();
            if (isNotFullHeight(infoViewWidth, infoViewHeight, screenWidth, screenHeight)) {
                getLeftMargin(infoViewWidth);
                modifyLeftMargin(infoViewWidth, screenWidth);
                getTopMargin(infoViewHeight);
                modifyTopMargin(infoViewHeight, screenHeight);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    infoViewWidth,
                    infoViewHeight);
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
            // Zero margins are skipped, which matches the default of 0 in the layout params.
            if (leftMargin != 0) {
                layoutParams.leftMargin = leftMargin;
            }
            if (topMargin != 0) {
                layoutParams.topMargin = topMargin;
            }
            Walkthrough walkthroughInfoView = mBuilder.getInfoView();
            if (walkthroughInfoView != null) {
                walkthroughInfoView.getWalkthroughWidget().setLayoutParams(layoutParams);
                // The widget is attached only when it has a web view; that web view is made
                // visible first.
                if (walkthroughInfoView.getWalkthroughWidget().getmWebView() != null) {
                    walkthroughInfoView.getWalkthroughWidget().getmWebView().setVisibility(VISIBLE);
                    // A View can have only one parent, and addView would throw if the widget were
                    // still attached. So the previous parent is emptied first, which also removes
                    // any other children it holds.
                    if (walkthroughInfoView.getWalkthroughWidget().getParent() != null) {
                        ((ViewGroup) walkthroughInfoView.getWalkthroughWidget().getParent())
                                .removeAllViews();
                    }
                    addView(walkthroughInfoView.getWalkthroughWidget());
                }
            }
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }

    /**
     * While spotlight is enabled, each pass installs the touch filter, reads the opacity from
     * Flow, and rebuilds the tint and cut-out. When spotlight is off, a bitmap from an earlier
     * pass is still drawn. Any error is logged and swallowed, so super.onDraw still runs.
     */
    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (Flow.isSpotlightEnabled()) {
                setOnTouchListener(this);
                mBuilder.setOverlayOpacity(Flow.getSpotlightOpacity());
                drawOverlayTint();
                drawTransparentOverlay(mBuilder.targetSize);
            }
            if (mBaseBitmap != null && canvas != null) {
                canvas.drawBitmap(mBaseBitmap, 0, 0, null);
            }
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "onDraw", e);
        }
        super.onDraw(canvas);
    }

    /**
     * Shifts the widget's bounds directly by the scroll delta without requesting a layout, so the
     * next layout pass places it from its layout params again. When both deltas are non-zero, only
     * the vertical one is applied. Visibility is updated in every case.
     */
    @Override
    public void onScrollChange(int horizontalScroll, int verticalScroll,
                               int tooltipVisibility) {
        try {
            RelativeLayout walkthroughWidget = mBuilder.getInfoView().getWalkthroughWidget();
            if (verticalScroll != 0) {
                walkthroughWidget.setTop(walkthroughWidget.getTop() + verticalScroll);
                walkthroughWidget.setBottom(walkthroughWidget.getBottom() + verticalScroll);
            } else if (horizontalScroll != 0) {
                walkthroughWidget.setLeft(walkthroughWidget.getLeft() + horizontalScroll);
                walkthroughWidget.setRight(walkthroughWidget.getRight() + horizontalScroll);
            }
            walkthroughWidget.setVisibility(tooltipVisibility);
        } catch (Throwable e) {
            WhatfixLogger.printStackTrace(TAG, "onScrollChange", e);
        }
    }

    /**
     * Returning true consumes touches outside the cut-out; touches inside it are left unconsumed.
     * Example: with the box at 100,200 to 300,260, a press at 150,230 is not consumed, while a
     * press at 10,10 is.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return (overlayTintRect == null || !overlayTintRect
                .contains((int) event.getX(), (int) event.getY()));
    }

    /**
     * Clearing the info-view builder means a later placement pass on this builder adds no widget
     * until a new one is set.
     */
    public void remove() {
        removeAllViews();
        DisplayUtils.removeFromRootView(this, false);
        mBuilder.setInfoViewBuilder(null);
    }

    /**
     * Covers the root view in both directions, so the tint and the touch filter span the whole
     * screen.
     */
    public void show() {
        DisplayUtils.addToRootView(this,
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    /**
     * Changes only the widget's visibility; the tint and the cut-out stay as drawn.
     */
    public void showOrHide(int tooltipVisibility) {
        mBuilder.getInfoView().getWalkthroughWidget().setVisibility(tooltipVisibility);
    }

    /**
     * Holds the overlay settings. Only the info view, info-view builder, opacity and target view
     * have setters, so colour, shape, corner radius, circle radius and overlay type keep their
     * initial values.
     */
    public static final class Builder {

        private int mOverlayColor = Color.BLACK;
        private int mOverlayOpacity = 150;
        private Enums.Shape mOverlayTransparentShape = Enums.Shape.BOX;
        private View mOverlayTargetView;
        private float mOverlayTransparentCornerRadius = 8.0f;
        private float mOverlayTransparentCircleRadius;
        private Enums.ShapeType mOverLayType;
        private CoachMarkInfoWeb.Builder mInfoViewBuilderWeb;
        private Walkthrough mWalkthroughView;
        private int mBaseTabPosition = -1;
        /**
         * Target bounds in the same pixel space as DisplayUtils' screen size; assigned only by
         * build().
         */
        private Rect targetSize;

        {
            mOverLayType = Enums.ShapeType.OUTSIDE;
        }

        /**
         * Stores the target and builds the overlay; margins and gravity are settled during this
         * call, not when the overlay is shown.
         */
        public final CoachMarkOverlay build(Rect targetSize) {
            this.targetSize = targetSize;
            return new CoachMarkOverlay(this);
        }

        public final Walkthrough getInfoView() {
            return mWalkthroughView;
        }

        public Builder setInfoView(Walkthrough walkthroughInfoView) {
            this.mWalkthroughView = walkthroughInfoView;
            return this;
        }

        public final CoachMarkInfoWeb.Builder getInfoViewBuilder() {
            return mInfoViewBuilderWeb;
        }

        public final Builder setInfoViewBuilder(CoachMarkInfoWeb.Builder infoViewBuilder) {
            this.mInfoViewBuilderWeb = infoViewBuilder;
            return this;
        }

        public final Enums.ShapeType getOverLayType() {
            return mOverLayType;
        }

        public final int getOverlayColor() {
            return mOverlayColor;
        }

        public final int getOverlayOpacity() {
            return mOverlayOpacity;
        }

        /**
         * The fraction is dropped, so 149.9 becomes 149; the value is later used as a Paint alpha.
         */
        public final Builder setOverlayOpacity(float opacity) {
            this.mOverlayOpacity = (int) opacity;
            return this;
        }

        public final View getOverlayTargetView() {
            return mOverlayTargetView;
        }

        public final Builder setOverlayTargetView(View overlayTargetView) {
            this.mOverlayTargetView = overlayTargetView;
            return this;
        }

        public final float getOverlayTransparentCircleRadius() {
            return mOverlayTransparentCircleRadius;
        }

        public final float getOverlayTransparentCornerRadius() {
            return mOverlayTransparentCornerRadius;
        }

        public final Enums.Shape getOverlayTransparentShape() {
            return mOverlayTransparentShape;
        }


    }
}
