/*
 * Bridges the editor web page and the native SDK: every method marked @JavascriptInterface can be
 * called from the page under the name METHOD_NAME, which WhatfixEditorBroker registers on its
 * WebView. Resize and relocate calls are passed to WhatfixEditorBroker's static methods, which
 * post the layout work to the UI thread. sendToDevice reads {"event","message"} JSON packets and
 * picks a branch by those two strings. Editor state, switch-mode state and draft are plain strings
 * held in EditorUtils static fields, so the getters return whatever the last setter stored. The
 * picker field is shared: addStep or a picker_start command starts a Picker, and saveEditorState
 * stops it.
 */
package sdk.whatfix.editor.jsinterface;

import android.webkit.JavascriptInterface;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.common.ui.WhatfixInfoPopUp;
import sdk.whatfix.common.utils.BoundingRectUtil;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.editor.services.Picker;
import sdk.whatfix.editor.utils.EditorUtils;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.main.PlayerUtils;
import sdk.whatfix.player.utils.ApplicationUtils;
import sdk.whatfix.player.utils.StringUtil;
import sdk.whatfix.player.utils.WebviewUtils;

public class EditorDataAccessJSInterface {

  private static final String TAG = "EditorDataAccessJSInterface";
  public static final String METHOD_NAME = "EditorDataAccessJSInterface";
  /**
   * The Picker started most recently by addStep or handleSocketEventCommand; it stays null until
   * the first start, which is why saveEditorState checks it before stopping.
   */
  private Picker picker;
  /**
   * Set to true by addStep; nothing in this class sets it back to false.
   */
  public static boolean LOCAL_EDITING_MODE = false;

  /**
   * showPopup compares its type argument with these names through toString and case-sensitive
   * equals, so the page must pass exactly "ADD_STEP" or "PUBLISH".
   */
  public enum Actions {
    ADD_STEP, PUBLISH
  }

  /**
   * This is not a java.lang.Thread: sendToDevice calls run directly, so the work happens on the
   * caller's thread.
   */
  public class ElementCapturingThread {
    private String data;

    public ElementCapturingThread(String data) {
      this.data = data;
    }

    public void run() {
      try {
        // A missing "event" or "message" key throws JSONException, which is logged, and no command
        // is handled.
        JSONObject jsonObject = new JSONObject(data);
        String event = jsonObject.getString("event");
        String message = jsonObject.getString("message");
        if (event.equalsIgnoreCase("command"))
          handleSocketEventCommand(message);
      } catch (JSONException e) {
        WhatfixLogger.printStackTrace(TAG, "ElementCapturingThread", e);
      }
    }
  }

  /**
   * Only "picker_start", in any letter case, does anything, and each call replaces the picker
   * reference with a new Picker; a null argument throws NullPointerException.
   */
  public void handleSocketEventCommand(String data) {
    if (data.equalsIgnoreCase("picker_start")) {
      picker = new Picker();
      picker.start();
    }
  }

  /**
   * JavaScript bridge calls arrive on a thread other than the UI thread, so the resize methods
   * only forward to modifyWebViewLayout, which posts the view change to the UI thread.
   */
  @JavascriptInterface
  public void uncollapseEditor() {
    WhatfixLogger.d(TAG, "uncollapse triggered");
    WhatfixEditorBroker.modifyWebViewLayout(
        EditorUtils.WebViewLayoutModifierType.UNCOLLAPSE);
  }

  @JavascriptInterface
  public void collapseEditor() {
    WhatfixLogger.d(TAG, "collapse triggered");
    WhatfixEditorBroker.modifyWebViewLayout(
        EditorUtils.WebViewLayoutModifierType.COLLAPSE);
  }

  @JavascriptInterface
  public void makeBigger() {
    WhatfixLogger.d(TAG, "make bigger triggered");
    WhatfixEditorBroker.modifyWebViewLayout(
        EditorUtils.WebViewLayoutModifierType.MAKE_BIGGER);

  }

  @JavascriptInterface
  public void makeSmaller() {
    WhatfixLogger.d(TAG, "make smaller triggered");
    WhatfixEditorBroker.modifyWebViewLayout(
        EditorUtils.WebViewLayoutModifierType.MAKE_SMALLER);
  }

  @JavascriptInterface
  public void relocate() {
    WhatfixLogger.d(TAG, "relocate triggered");
    WhatfixEditorBroker.relocate();
  }

  @JavascriptInterface
  public void addStep() {
    LOCAL_EDITING_MODE = true;
    WhatfixLogger.d(TAG, "add step triggered");
    picker = new Picker();
    picker.start();

    // Clears the rectangle held by BoundingRectUtil once picking has started.
    BoundingRectUtil.getInstance().removeRect();
  }

  @JavascriptInterface
  public void sendToDevice(String data) {

    // Both keys are required: if either is missing, getString throws and the packet is only
    // logged. Packets whose event is "message" are ignored. The "command" event is matched
    // case-sensitively, while its message and the other events ignore case, so
    // {"event":"command","message":"PICKER_START"} still starts the picker.
    try {
      JSONObject jsonObject = new JSONObject(data);
      String event = jsonObject.getString("event");
      String message = jsonObject.getString("message");

      if (!event.equals("message")) {
        if (event.equals("command") && message.equalsIgnoreCase("picker_start")) {
          // the capturing thread reads event and message from the whole packet
          new ElementCapturingThread(data).run();
        } else if (event.equalsIgnoreCase("notification")) {
          DisplayUtils.showMessage(message);
        } else if (event.equalsIgnoreCase("login")) {

          WhatfixLogger.i(TAG, "Successfully logged in to editor mode");

          // For login, the message is itself a JSON string that must hold user_id and ent_id.
          JSONObject jsonObject1 = new JSONObject(message);
          ClientInfo.setContentCreatorUserId(jsonObject1.getString("user_id"));
          ClientInfo.setEntId(jsonObject1.getString("ent_id"));
          // Saved from the values just set, so the two setters above must run first.
          ClientInfo.saveUserWhatfixIdentifier(ClientInfo.getContentCreatorUserId(),
              ClientInfo.getEntId());

          // After login, the editor shrinks from full screen to the bar height.
          WhatfixEditorBroker.modifyWebViewLayout(
              EditorUtils.WebViewLayoutModifierType.MAKE_SMALLER);
        } else if (event.equalsIgnoreCase("login_info")) {
          JSONObject jsonObject2 = new JSONObject(message);
          // Both fields must be non-blank, or the stored credentials are left unchanged. The email
          // is trimmed and the password is kept exactly as given.
          if(StringUtil.isNotBlank(jsonObject2.getString("email")) && StringUtil.isNotBlank(jsonObject2.getString("password"))) {
            EditorUtils.USEREMAIL = jsonObject2.getString("email").trim();
            EditorUtils.USERPWD = jsonObject2.getString("password");
            EditorUtils.USER_ALREADY_LOGGED_IN = true;
          }
        } else if(event.equals("command")&&message.equalsIgnoreCase("preview_start")) {
          // The guard stops a repeated preview_start from restarting preview; MODE_TYPE is set
          // before startPreview runs.
          if(PlayerUtils.MODE_TYPE != ModeSwitchType.PREVIEW) {
            PlayerUtils.MODE_TYPE = ModeSwitchType.PREVIEW;
            WhatfixLogger.d(TAG, "preview_start");
            PlayerUtils.startPreview();
          }
        } else if(event.equals("command")&&message.equalsIgnoreCase("preview_stop")){
          // preview_stop is only logged here.
          WhatfixLogger.d(TAG, "preview_stop");
        }
      }

    } catch (JSONException e) {
      WhatfixLogger.printStackTrace(TAG, "sendToDeviceEditor", e);
    }
  }

  @JavascriptInterface
  public void saveEditorState(String editorState) {
    // The state is stored before any check, so even a null state is recorded. The contains call on
    // null then throws, and the catch below logs it.
    EditorUtils.EDITOR_CURRENT_STATE = editorState;
    WhatfixLogger.d(TAG, editorState);
    try {
      // These are substring tests and ADD_STEP is tested first, so a state containing both markers
      // only stops the picker and keeps the draft.
      if (editorState.contains("ADD_STEP")) {
        BoundingRectUtil.getInstance().removeRect();
        if (picker != null) {
          picker.stop();
        }
      } else if (editorState.contains("CREATION_BOX")) {
        // Entering the creation box throws away the draft that getSavedDraft would otherwise
        // return.
        EditorUtils.EDITOR_CURRENT_DRAFT = "";
      }
    } catch (Exception e) {
      WhatfixLogger.printStackTrace(TAG, "saveEditorState", e);
    }
  }

  @JavascriptInterface
  public boolean getDoNotShowState() {
    return WhatfixInfoPopUp.getDoNotShowState();
  }

  @JavascriptInterface
  public String getEditorState() {
    return EditorUtils.EDITOR_CURRENT_STATE;
  }

  @JavascriptInterface
  public String getSwitchModeState() {
    return EditorUtils.SWITCH_MODE_CURRENT_STATE;
  }

  @JavascriptInterface
  public void saveSwitchModeState(String switchModeState) {
    EditorUtils.SWITCH_MODE_CURRENT_STATE = switchModeState;
    WhatfixLogger.d(TAG, switchModeState);
  }

  @JavascriptInterface
  public void saveDraft(String draft) {
    EditorUtils.EDITOR_CURRENT_DRAFT = draft;
    WhatfixLogger.d(TAG, draft);
  }

  @JavascriptInterface
  public String getSavedDraft() {
    return EditorUtils.EDITOR_CURRENT_DRAFT;
  }

  @JavascriptInterface
  public void actionPerformed(String action) {
    WhatfixLogger.d(TAG, action);
  }

  @JavascriptInterface
  public void showToast(String message) {
    DisplayUtils.showMessage(message);
  }

  @JavascriptInterface
  public void showPopup(final String title, final String text, final String buttonText,
      final boolean isFullPage, final String type) {
    // Dismissing the popup does nothing; confirming posts the chosen action to the UI thread
    // before any script runs.
    new WhatfixInfoPopUp.Builder()
        .setFullScreen(isFullPage)
        .setButtonText(buttonText)
        .setTitle(title)
        .setText(text)
        .setPopupListener(new WhatfixInfoPopUp.PopUpClickListeners() {
          @Override
          public void onClickDismissButton() {

          }

          @Override
          public void onClickConfirmButton() {
            ApplicationUtils.runOnUIThread(new Callable<Void>() {
              @Override
              public Void call() {
                onClickConfirmButtonMethod();
                return null;
              }
            });
          }

          private void onClickConfirmButtonMethod() {
            if (type.equals(Actions.ADD_STEP.toString())) {
              WebviewUtils.executeScript("window._wfx_mobile_start_add_step();",
                  WhatfixEditorBroker.instance());
            } else if (type.equals(Actions.PUBLISH.toString())) {
              // Publish clears the rectangle and expands the editor to full screen before calling
              // the page's publish function.
              BoundingRectUtil.getInstance().removeRect();
              WhatfixEditorBroker.modifyWebViewLayout(
                  EditorUtils.WebViewLayoutModifierType.MAKE_BIGGER);
              WebviewUtils.executeScript("window._wfx_mobile_publish_flow();",
                  WhatfixEditorBroker.instance());
            }
          }
        }).build().show();
  }

  @JavascriptInterface
  public void makeWebViewBackgroundWhite() {
    WhatfixEditorBroker.makeWebViewBackgroundWhite();
  }
  @JavascriptInterface
  public void switchMode(String mode) {
    // A blank or null mode is ignored. Unlike preview_start in sendToDevice, this path records the
    // mode in SWITCH_MODE_CURRENT_STATE and does not check or set PlayerUtils.MODE_TYPE.
    if(StringUtil.isNotBlank(mode)) {
      ModeSwitchType currentModeSwitchType = ModeSwitchType.getModeSwitchType(mode);
      switch (currentModeSwitchType) {
        case EDITOR:
          EditorUtils.SWITCH_MODE_CURRENT_STATE = ModeSwitchType.EDITOR.getModeSwitchTypeString();
          PlayerUtils.startEditor(false);
          break;
        case PREVIEW:
          EditorUtils.SWITCH_MODE_CURRENT_STATE = ModeSwitchType.PREVIEW.getModeSwitchTypeString();
          WhatfixLogger.d(TAG, "preview_start");
          PlayerUtils.startPreview();
          break;
        case PRODUCTION:
          EditorUtils.SWITCH_MODE_CURRENT_STATE = ModeSwitchType.PRODUCTION.getModeSwitchTypeString();
          PlayerUtils.startProduction();
          break;
        default:
          break;
      }
    }
  }
}
