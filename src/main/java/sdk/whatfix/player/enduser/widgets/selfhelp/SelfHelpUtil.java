/*
 * Turns the theme's self-help position code into a size, gravity and margins for the small
 * self-help popup. The codes fall into two groups. Codes t, b, tlm, trm, blm and brm lie along the
 * top or bottom edge. Codes l, r, ltm, rtm, lbm and rbm lie along the left or right edge. Each
 * method catches any exception while reading ClientInfo, logs it and returns a default.
 */
package sdk.whatfix.player.enduser.widgets.selfhelp;

import android.view.Gravity;

import org.json.JSONException;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.common.utils.DisplayUtils;
import sdk.whatfix.player.logger.WhatfixLogger;

class SelfHelpUtil {
  private static final String TAG = SelfHelpUtil.class.getSimpleName();

  /**
   * Falls back to 400 when the configured size cannot be read.
   */
  public static int getLargerSideSize() {
    try {
      return ClientInfo.getProperties().getSelfHelpLargerSideSize();
    } catch (JSONException jsonException) {
      WhatfixLogger.w(TAG, "failed to get the getLargerSideSize");
    } catch (Exception exception) {
      WhatfixLogger.printStackTrace(TAG, "getLargerSideSize", exception);
    }
    return 400;
  }

  /**
   * The offset is half of the spare room when the popup sits in one half of the screen. For
   * example, width 1080 with size 400 gives (540 - 400) / 2 = 70. The result goes negative when
   * the size exceeds half the side, and is 0 for plain or unknown codes.
   */
  public static int getPaddingOffset() {
    int offset;
    int height = DisplayUtils.getHeightPx();
    int width = DisplayUtils.getWidthPx();
    offset = 0;
    try {
      // A null code throws inside the try, so the generic catch leaves the offset at 0.
      String positionCode = ClientInfo.getTheme().getSelfHelpPosition();
      if (positionCode.equals("tlm") || positionCode.equals("trm") || positionCode
          .equals("t") || positionCode.equals("blm") || positionCode
          .equals("brm") || positionCode.equals("b")) {
        offset = (width / 2 - getLargerSideSize()) / 2;
      } else if (positionCode.equals("ltm") || positionCode.equals("rtm")
          || positionCode.equals("r") || positionCode.equals("lbm") || positionCode
          .equals("rbm") || positionCode.equals("l")) {
        offset = (height / 2 - getLargerSideSize()) / 2;
      }
    } catch (JSONException jsonException) {
      WhatfixLogger.w(TAG, "failed to get the self help position");
    } catch (Exception exception) {
      WhatfixLogger.printStackTrace(TAG, "getPaddingOffset", exception);
    }
    return offset;
  }

  /**
   * A top or bottom strip is 100 tall, while a side strip is as tall as the larger side. Unknown
   * codes keep the larger-side default.
   */
  public static int getSelfHelpHeight() {
    int height;
    height = getLargerSideSize();
    try {
      String positionCode = ClientInfo.getTheme().getSelfHelpPosition();
      if (positionCode.equals("tlm") || positionCode.equals("trm") || positionCode
          .equals("t") || positionCode.equals("blm") || positionCode
          .equals("brm") || positionCode.equals("b")) {
        height = 100;
      } else if (positionCode.equals("ltm") || positionCode.equals("rtm")
          || positionCode.equals("r") || positionCode.equals("lbm") || positionCode
          .equals("rbm") || positionCode.equals("l")) {
        height = getLargerSideSize();
      }
    } catch (JSONException jsonException) {
      WhatfixLogger.w(TAG, "failed to get the self help position");
    } catch (Exception exception) {
      WhatfixLogger.printStackTrace(TAG, "getSelfHelpHeight", exception);
    }
    return height;
  }

  /**
   * The slot is picked by substring, checked in order: "lm" fills index 0, "tm" index 1, "rm"
   * index 2 and "bm" index 3. For example, "tlm" at width 1080 and size 400 gives {70, 0, 0, 0},
   * while "ltm" gives {0, offset, 0, 0}. Plain codes contain no "m", so their margins stay all
   * zero.
   */
  public static int[] getSelfHelpMargins() {
    int[] margins = {0, 0, 0, 0};

    // The offset is computed outside the try because getPaddingOffset already handles its own
    // failures.
    int paddingOffset = getPaddingOffset();

    try {
      String positionCode = ClientInfo.getTheme().getSelfHelpPosition();
      if (positionCode.contains("m")) {
        if (positionCode.contains("lm")) {
          margins = new int[]{paddingOffset, 0, 0, 0};
        } else if (positionCode.contains("rm")) {
          margins = new int[]{0, 0, paddingOffset, 0};
        } else if (positionCode.contains("tm")) {
          margins = new int[]{0, paddingOffset, 0, 0};
        } else if (positionCode.contains("bm")) {
          margins = new int[]{0, 0, 0, paddingOffset};
        }
      }
    } catch (JSONException jsonException) {
      WhatfixLogger.w(TAG, "failed to get the self help position");
    } catch (Exception exception) {
      WhatfixLogger.printStackTrace(TAG, "getSelfHelpMargins", exception);
    }
    return margins;
  }

  /**
   * The default CENTER_VERTICAL | RIGHT equals the "r" mapping, so unknown codes land at the right
   * edge. Paired codes such as tlm and ltm share one gravity; only their margin slot from
   * getSelfHelpMargins tells them apart.
   */
  public static int getSelfHelpPosition() {
    int position;
    position = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
    try {
      String positionCode = ClientInfo.getTheme().getSelfHelpPosition();
      if (positionCode.equals("b")) {
        position = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
      } else if (positionCode.equals("t")) {
        position = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
      } else if (positionCode.equals("l")) {
        position = Gravity.CENTER_VERTICAL | Gravity.LEFT;
      } else if (positionCode.equals("r")) {
        position = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
      } else if (positionCode.equals("blm")) {
        position = Gravity.LEFT | Gravity.BOTTOM;
      } else if (positionCode.equals("brm")) {
        position = Gravity.RIGHT | Gravity.BOTTOM;
      } else if (positionCode.equals("tlm")) {
        position = Gravity.LEFT | Gravity.TOP;
      } else if (positionCode.equals("trm")) {
        position = Gravity.RIGHT | Gravity.TOP;
      } else if (positionCode.equals("ltm")) {
        position = Gravity.LEFT | Gravity.TOP;
      } else if (positionCode.equals("rtm")) {
        position = Gravity.RIGHT | Gravity.TOP;
      } else if (positionCode.equals("lbm")) {
        position = Gravity.LEFT | Gravity.BOTTOM;
      } else if (positionCode.equals("rbm")) {
        position = Gravity.RIGHT | Gravity.BOTTOM;
      }
      // The code is logged only when it was read without an exception.
      WhatfixLogger.d(TAG, "getSelfHelpPosition  " + positionCode);
    } catch (JSONException jsonException) {
      WhatfixLogger.w(TAG, "Failed to get the self help position");
    } catch (Exception exception) {
      WhatfixLogger.printStackTrace(TAG, "getSelfHelpPosition", exception);
    }
    return position;
  }

  /**
   * Mirrors getSelfHelpHeight: a top or bottom strip is as wide as the larger side, while a side
   * strip and any unknown code are 100 wide.
   */
  public static int getSelfHelpWidth() {
    int width;
    width = 100;
    try {
      String positionCode = ClientInfo.getTheme().getSelfHelpPosition();
      if (positionCode.equals("tlm") || positionCode.equals("trm") || positionCode
          .equals("t") || positionCode.equals("blm") || positionCode
          .equals("brm") || positionCode.equals("b")) {
        width = getLargerSideSize();
      } else if (positionCode.equals("ltm") || positionCode.equals("rtm")
          || positionCode.equals("r") || positionCode.equals("lbm") || positionCode
          .equals("rbm") || positionCode.equals("l")) {
        width = 100;
      }
    } catch (JSONException jsonException) {
      WhatfixLogger.w(TAG, "failed to get the self help position");
    } catch (Exception exception) {
      WhatfixLogger.printStackTrace(TAG, "getSelfHelpWidth", exception);
    }
    return width;
  }
}
