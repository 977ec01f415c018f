/*
 * Defines the names of messages exchanged with widget pages. Most start with the "$#@" prefix and
 * take the form name, colon, data. shouldBroadcast checks whether a message's name is in the
 * broadcast list. convertToTaskerUpdate rewrites a payload message that carries a flow_id into a
 * tasker update naming that flow. The nested classes group names by widget type.
 */
package sdk.whatfix.player.utils;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.player.logger.WhatfixLogger;

public class WhatfixEvents {
    private static final String TAG = WhatfixEvents.class.getSimpleName();

    public static final String PREFIX = "$#@";

    /**
     * PAYLOAD is a compile-time constant, so it already holds its value when this list is built,
     * even though it is declared below.
     */
    public static List<String> eventsToBroadcast = Arrays.asList(
            WhatfixEvents.PAYLOAD);

    public static final String PAYLOAD = PREFIX + "payload";
    public static final String CREATE_POPUP = PREFIX + "create_popup";
    public static final String CREATE_SELFHELP = PREFIX + "create_selfhelp";
    public static final String CREATE_TASKLIST = PREFIX + "create_tasklist";
    public static final String CREATE_GUIDED_POPUP = PREFIX + "create_guidedpopup";
    public static final String TASKER_UPDATE = PREFIX + "tasker_update";
    public static final String NO_SEGMENTS_EVALUATED = PREFIX + "no_segments_evaluated";
    private static List<String> eventsforTaskerUpdate = Arrays.asList(
            WhatfixEvents.PAYLOAD
    );
    public static final String VIDEO_POPUP_CLOSED = PREFIX + "video_popup_closed";
    public static final String OPEN_URL = "_desktop_content";

    public static boolean shouldBroadcast(String message) {
        String messageName = "";
        if (message.contains(":"))
            messageName = message.substring(0, message.indexOf(":"));
        else
            return false;
        return eventsToBroadcast.contains(messageName);
    }

    public static String convertToTaskerUpdate(String message){
        String messageName = message.substring(0,message.indexOf(":"));
        if(eventsforTaskerUpdate.contains(messageName)) {
            try {
                JSONObject messageData = new JSONObject(message.substring(message.indexOf(":") + 1));
                if (messageData.has("flow_id"))
                    return WhatfixEvents.TASKER_UPDATE + ":" + messageData.get("flow_id");
            } catch (JSONException e) {
                WhatfixLogger.printStackTrace(TAG,"convertToTaskerUpdate",e);
            }
        }
        return message;
    }

    public static class Flow {
        public static String ON_NEXT = PREFIX + "mobile_on_next";
        public static String CURRENT_STEP_DATA = PREFIX + "current_step_data";
    }

    public static class POPUP {
        /**
         * Holds the opening of a payload message whose JSON starts with the flow_id key, not a
         * complete message name.
         */
        public static String PAYLOAD = PREFIX + "payload:{\"flow_id\"";
        public static String CLOSE = PREFIX + "popup_close:";
        public static String END_POPUP = PREFIX + "end_popup_seen:";
        public static String SKIPPED = PREFIX + "start_skip:";
    }

    public static class CONTENT {
        /**
         * Same text as POPUP.CLOSE, written out without using PREFIX.
         */
        public static String CLOSE = "$#@popup_close:";
        public static String EMDEB_RUN_SECURE_START_FLOW = PREFIX + "embed_run_secure";
        public static String RUN_FLOW_FROM_POPUP = PREFIX + "run_flow_from_new_popup";
        public static String END_POPUP_SHOW = PREFIX + "end_popup_seen:";
        public static String FLOW_FEEDBACK = "/flow/feedback/yes/";
        public static String FEEDBACK = "feedback";
        public static String FLOW_CLOSE = PREFIX + "focus_on_element:focus_on_close";
    }

    public static class TaskList {
        public static String CLOSE = PREFIX + "tasker_close";
        public static String TASKER_VIDEO = PREFIX + "tasker_video";
    }

    public static class SelfHelp {
        public static String CLOSE = PREFIX + "widget_close";
    }

}
