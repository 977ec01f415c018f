/*
 * Wraps a single Android View given at construction, with no way to replace it.
 */
package sdk.whatfix.player.model;

import android.view.View;

/**
 * Utility Class for Generating Elements
 */

public class Element {
  private View elementView;

  public Element(View _elementView) {
    elementView = _elementView;
  }

  public View getElementView() {
    return elementView;
  }
}
