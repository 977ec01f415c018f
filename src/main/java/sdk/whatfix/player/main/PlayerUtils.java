package sdk.whatfix.player.main;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.model.EditorMode;
import sdk.whatfix.common.model.ModeSwitchType;
import sdk.whatfix.editor.jsinterface.WhatfixEditorBroker;
import sdk.whatfix.player.enduser.services.WhatfixMessageBroker;
import sdk.whatfix.player.enduser.services.WhatfixWidgetsFactory;
import sdk.whatfix.player.logger.WhatfixLogger;

/**
 * Utility Class in Control of all environments
 */

public class PlayerUtils {
  private static final String TAG = PlayerUtils.class.getSimpleName();

  /*
   * Provide the value of editor mode
   * */
  public static EditorMode EDITOR_MODE = EditorMode.DEFAULT;

  /*
   * Provide the information of current mode type switched to
   * */
  public static ModeSwitchType MODE_TYPE = ModeSwitchType.PRODUCTION;

  /**
   * set the editor mode
   */
  public static void setEditorMode(EditorMode mode) {
    EDITOR_MODE = mode;
  }

  /**
   * start editor mode
   *
   * @param tearDownEditor if set to true, de-attach the inserted gesture
   *                       otherwise do nothing
   */
  public static void startEditor(boolean tearDownEditor) {
    // Only a true flag removes the editor gesture; startProduction installs it through
    // startProductionWidgets, so pass true when leaving production.
    if (tearDownEditor) {
      EditorMode.removeEditorGesture();
    }

    // MODE_TYPE must be set before ClientInfo.setLiveMode, which reads the live flag from the new
    // mode.
    MODE_TYPE = ModeSwitchType.EDITOR;
    ClientInfo.setLiveMode(MODE_TYPE.isLiveMode());
    // Clears widgets from the previous mode before the editor broker is created, so production
    // widgets do not stay on screen in editor mode.
    WhatfixWidgetsFactory.clearWidgets();
    startEditorWidgets();
    WhatfixLogger.d(TAG, "startEditor: " + tearDownEditor);
  }

  /**
   * Start editor mode specific widgets only
   */
  public static void startEditorWidgets() {
    WhatfixEditorBroker.createInstance();
  }

  /**
   * start preview mode
   */
  public static void startPreview() {
    MODE_TYPE = ModeSwitchType.PREVIEW;
    ClientInfo.setLiveMode(MODE_TYPE.isLiveMode());

    startProductionPreviewWidgets();
    WhatfixLogger.d(TAG, "startPreview: ");
  }

  /**
   * start both editor and preview specific widgets at once
   */
  public static void startPreviewWidgets() {
    startEditorWidgets();
    startProductionPreviewWidgets();
  }

  /**
   * start production mode
   */
  public static void startProduction() {
    MODE_TYPE = ModeSwitchType.PRODUCTION;
    ClientInfo.setLiveMode(MODE_TYPE.isLiveMode());

    WhatfixWidgetsFactory.clearWidgets();
    startProductionWidgets();
    WhatfixLogger.d(TAG, "startProduction: ");
  }

  /**
   * Start production and preview mode specific widgets only
   */
  public static void startProductionPreviewWidgets() {
    // The content creator id is cleared first so that preview and production run as the device's
    // end user, not the editor's author.
    ClientInfo.setContentCreatorUserId(null); // reset
    ClientInfo.registerUniqueIdForUserOfThisDevice();
    ClientInfo.refreshTheme();
    WhatfixMessageBroker.createInstance();
    // Runs last so that a persisted walkthrough resumes with the user id, theme and message broker
    // already in place.
    WhatfixWidgetsFactory.startAnyPersistedWalkthrough();
  }

  /**
   * Start production mode specific widgets only
   */
  public static void startProductionWidgets() {
    // Only production installs the editor gesture; startEditor(true) removes it again.
    EditorMode.initEditorGesture();
    startProductionPreviewWidgets();
  }
}
