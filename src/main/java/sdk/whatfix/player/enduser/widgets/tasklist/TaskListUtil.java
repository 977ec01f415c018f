/*
 * Turns the theme's task list position into Android Gravity flags for placing the collapsed task
 * list. The default is left and bottom; only the exact value "br" moves it to the right. Any
 * failure, including a null theme or position, is logged and the default is returned.
 */
package sdk.whatfix.player.enduser.widgets.tasklist;

import android.view.Gravity;

import org.json.JSONException;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.player.logger.WhatfixLogger;

class TaskListUtil {
    private static final String TAG = TaskListUtil.class.getSimpleName();
    public TaskListUtil() {
    }

    public static int getTaskListPosition(){
        int gravity = Gravity.LEFT | Gravity.BOTTOM;
        try {
            String position = ClientInfo.getTheme().getTaskListPosition();
            // A null position throws NullPointerException here, which the general catch turns into
            // the left-bottom default.
            if (position.equals("br")) {
                gravity = Gravity.RIGHT | Gravity.BOTTOM;
            }
            WhatfixLogger.d(TAG, "getTaskListPosition   "+position);
            return gravity;
        }catch (JSONException jsonException){
            WhatfixLogger.w(TAG, "Failed to get the task list position");
            return gravity;
        }catch (Exception ex){
            WhatfixLogger.printStackTrace(TAG,"getTaskListPosition",ex);
            return gravity;
        }
    }
}
