/*
 * Wraps an activity window's existing callback and passes every event through unchanged except key
 * releases. Each key-up code goes to a DoubleTapEditorRecognizer. When it reports a double tap,
 * the editor is started through WhatfixFactory and the event is consumed, so the activity never
 * sees that release. ActivityLifeCycleListener installs this wrapper on resume on emulators and,
 * on pause, reinstalls the wrapped callback it reads through getActualCallback.
 */
package sdk.whatfix.common.listeners;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import sdk.whatfix.common.WhatfixFactory;
import sdk.whatfix.common.utils.DoubleTapEditorRecognizer;

public class WindowListener implements Window.Callback {

  /**
   * Each wrapper gets its own recognizer, and each emulator resume creates a new wrapper.
   */
  private DoubleTapEditorRecognizer mDoubleTapReloadRecognizer = new DoubleTapEditorRecognizer();
  /**
   * The wrapped callback; never null after construction, so the delegating methods need no null
   * checks.
   */
  private Window.Callback windowCallback;

  public WindowListener(Window.Callback callback) {
    // Rejecting null here lets every method below delegate without checks; a window with no
    // callback makes the resume hook throw, which it catches and logs.
    if (callback == null) {
      throw new IllegalArgumentException("Window callback may not be null");
    }
    windowCallback = callback;
  }

  @Override
  public boolean dispatchGenericMotionEvent(MotionEvent event) {
    return windowCallback.dispatchGenericMotionEvent(event);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    int action = event.getAction();
    int keyCode = event.getKeyCode();
    // Only ACTION_UP is examined, so key-down and multiple-key events always go straight to the
    // wrapped callback; with one case the switch acts as an if.
    switch (action) {
      case KeyEvent.ACTION_UP:
        if (mDoubleTapReloadRecognizer.didDoubleTapKeyCode(keyCode)) {
          WhatfixFactory.startEditor();
          // Returning true consumes the release, so the wrapped callback gets the key-down but not
          // this key-up.
          return true;
        }
        break;
    }

    // Key-ups that are not a double tap also fall through to the wrapped callback.
    return windowCallback.dispatchKeyEvent(event);
  }

  @Override
  public boolean dispatchKeyShortcutEvent(KeyEvent event) {
    return windowCallback.dispatchKeyShortcutEvent(event);
  }

  @Override
  public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
    return windowCallback.dispatchPopulateAccessibilityEvent(event);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    return windowCallback.dispatchTouchEvent(event);
  }

  @Override
  public boolean dispatchTrackballEvent(MotionEvent event) {
    return windowCallback.dispatchTrackballEvent(event);
  }

  /**
   * Lets the lifecycle listener restore the original callback on pause.
   */
  public Window.Callback getActualCallback() {
    return windowCallback;
  }

  @Override
  public void onActionModeFinished(ActionMode mode) {
    windowCallback.onActionModeFinished(mode);
  }

  @Override
  public void onActionModeStarted(ActionMode mode) {
    windowCallback.onActionModeStarted(mode);
  }

  @Override
  public void onAttachedToWindow() {
    windowCallback.onAttachedToWindow();
  }

  @Override
  public void onContentChanged() {
    windowCallback.onContentChanged();
  }

  @Override
  public boolean onCreatePanelMenu(int featureId, Menu menu) {
    return windowCallback.onCreatePanelMenu(featureId, menu);
  }

  @Override
  public View onCreatePanelView(int featureId) {
    return windowCallback.onCreatePanelView(featureId);
  }

  @Override
  public void onDetachedFromWindow() {
    windowCallback.onDetachedFromWindow();
  }

  @Override
  public boolean onMenuItemSelected(int featureId, MenuItem item) {
    return windowCallback.onMenuItemSelected(featureId, item);
  }

  @Override
  public boolean onMenuOpened(int featureId, Menu menu) {
    return windowCallback.onMenuOpened(featureId, menu);
  }

  @Override
  public void onPanelClosed(int featureId, Menu menu) {
    windowCallback.onPanelClosed(featureId, menu);
  }

  @Override
  public boolean onPreparePanel(int featureId, View view, Menu menu) {
    return windowCallback.onPreparePanel(featureId, view, menu);
  }

  @Override
  public boolean onSearchRequested() {
    return windowCallback.onSearchRequested();
  }
  

  @Override
  public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
    windowCallback.onWindowAttributesChanged(attrs);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    windowCallback.onWindowFocusChanged(hasFocus);

  }

  @Override
  public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
    return windowCallback.onWindowStartingActionMode(callback);
  }

  /**
   * These overloads take the newer Window.Callback signatures and delegate like the rest.
   */
  @Override
  public boolean onSearchRequested(SearchEvent searchEvent) {
    return windowCallback.onSearchRequested(searchEvent);
  }

  @Override
  public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
    return windowCallback.onWindowStartingActionMode(callback, type);
  }
}
