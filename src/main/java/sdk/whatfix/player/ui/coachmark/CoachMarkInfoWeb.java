/*
 * Builds a transparent, clickable view for a coach mark info panel, shown on the current top
 * activity. Its placement settings live in the nested Builder: margin, padding, width, height,
 * gravity, center alignment and whether it is attached to a target. build() passes the builder
 * itself into the view, which keeps it as its configuration.
 */
package sdk.whatfix.player.ui.coachmark;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.enduser.widgets.walkthrough.WalkthroughUtil;
import sdk.whatfix.player.managers.WhatfixActivityManager;
import sdk.whatfix.player.utils.EndUserUtil;

public class CoachMarkInfoWeb  extends View {

  private Builder mBuilder;

  public CoachMarkInfoWeb(CoachMarkInfoWeb.Builder builder) {
    // The view's context is whichever activity WhatfixActivityManager reports as topmost when the
    // constructor runs.
    super(WhatfixActivityManager.getTopActivity());
    init(builder);
  }

  private void init(CoachMarkInfoWeb.Builder builder) {
    // The view holds the builder object itself, so setters called on that builder after build()
    // change what the view later reads through its getters.
    this.mBuilder = builder;

    // Clearing will-not-draw lets onDraw run for this view, and being clickable makes it consume
    // touches within its bounds.
    setWillNotDraw(false);
    setBackgroundColor(Color.TRANSPARENT);
    setScrollContainer(false);
    setClickable(true);
  }

  static public class Builder {

    private boolean mAttachedToTarget;
    private Rect mMargin;
    private Rect mPadding;
    private int mInfoViewWidth;
    private int mInfoViewHeight;
    private int mInfoViewHeightArrow;
    private Enums.WalkthroughGravity mInfoViewGravity;
    private boolean mInfoViewCenterAlignment;

    /**
     * Margin and padding start as all-zero Rects, and attachment starts false by default.
     */
    public Builder() {
      mMargin = new Rect();
      mPadding = new Rect();

      mInfoViewWidth = WalkthroughUtil.getWalkthroughWidth();
      mInfoViewHeight = WalkthroughUtil.getWalkthroughHeight();
      mInfoViewGravity = Enums.WalkthroughGravity.B;
      mInfoViewCenterAlignment = true;
    }

    public CoachMarkInfoWeb build() {
      return new CoachMarkInfoWeb(this);
    }

    public boolean ismAttachedToTarget() {
      return mAttachedToTarget;
    }

    public Enums.WalkthroughGravity getmInfoViewGravity() {
      return mInfoViewGravity;
    }

    public boolean ismInfoViewCenterAlignment() {
      return mInfoViewCenterAlignment;
    }

    public Rect getmPadding() {
      return mPadding;
    }

    public Rect getmMargin() {
      return mMargin;
    }

    public int getmInfoViewWidth() {
      return mInfoViewWidth;
    }

    public int getmInfoViewHeight() {
      return mInfoViewHeight;
    }

    public Builder setAttachToTarget(boolean attachToTarget) {
      mAttachedToTarget = attachToTarget;
      return this;
    }

    public Builder setInfoViewGravity(Enums.WalkthroughGravity gravity) {
      mInfoViewGravity = gravity;
      return this;
    }

    /**
     * Arguments are in dp and converted to px, with the int cast truncating, so 10.5 px becomes
     * 10.
     */
    public Builder setPadding(int l, int t, int r, int b) {
      mPadding.set((int) DisplayUtils.dpToPx(l),
          (int) DisplayUtils.dpToPx(t),
          (int) DisplayUtils.dpToPx(r),
          (int) DisplayUtils.dpToPx(b));
      return this;
    }

    public Builder setPadding(Rect rect) {
      // Rect.set copies the coordinates, which are taken as px with no conversion.
      mPadding.set(rect);
      return this;
    }

    public Builder setMargin(int l, int t, int r, int b) {
      mMargin.set((int) DisplayUtils.dpToPx(l),
          (int) DisplayUtils.dpToPx(t),
          (int) DisplayUtils.dpToPx(r),
          (int) DisplayUtils.dpToPx(b));
      return this;
    }

    public Builder setMargin(Rect rect) {
      mMargin.set(rect);
      return this;
    }

    /**
     * Each call adds ARROW_HEIGHT again, so two calls add it twice.
     */
    public Builder setmInfoViewHeightArrow() {
      mInfoViewHeight += EndUserUtil.DEFAULT.ARROW_HEIGHT;
      return this;
    }
  }
}
