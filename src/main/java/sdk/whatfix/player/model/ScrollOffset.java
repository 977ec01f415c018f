/*
 * Mutable holder for a scroll request: the amount to scroll, its direction and type, and the view
 * to scroll.
 */
package sdk.whatfix.player.model;

import android.view.View;

import sdk.whatfix.player.ui.coachmark.Enums;

/**
 * Model Class helping in Creation of Scrolls
 */

public class ScrollOffset {
  /**
   * Zero until set, and the other fields stay null until their setters are called; nothing here
   * checks their consistency.
   */
  private int offset;
  private Enums.ScrollDirection scrollDirection;
  private View scrollView;
  private Enums.ScrollType scrollType;

  public int getOffset() {
    return offset;
  }

  public Enums.ScrollDirection getScrollDirection() {
    return scrollDirection;
  }

  public Enums.ScrollType getScrollType() {
    return scrollType;
  }

  public View getScrollView() {
    return scrollView;
  }

  public void setOffset(int _offset) {
    offset = _offset;
  }

  public void setScrollDirection(Enums.ScrollDirection _scrollDirection) {
    scrollDirection = _scrollDirection;
  }

  public void setScrollType(Enums.ScrollType _scrollType) {
    scrollType = _scrollType;
  }

  public void setScrollView(View _scrollView) {
    scrollView = _scrollView;
  }
}
