/*
 * Collects shared constants: the preferences name and keys for entity, user and language data,
 * field names for live-server event payloads, values that mark "do not show again" and skipped
 * steps, and socket path and event names in nested classes. All are fixed literals except DOMAIN,
 * which is read from ClientInfo when this class is first initialized.
 */
package sdk.whatfix.common;

import sdk.whatfix.common.model.ClientInfo;

public class WhatfixConstants {
    public static final String PREFS_NAME = "whatfix_prefs";
    public static final String SDK_CONFIG = "sdk_config";
    /**
     * Not a compile-time constant, so it is evaluated once, when WhatfixConstants is initialized.
     * A host passed to ClientInfo.setWhatfixHost after that point is not reflected here. For
     * example, if the host is changed after the first read of any constant in this class, DOMAIN
     * keeps the earlier value.
     */
    public static final String DOMAIN = "https://" + ClientInfo.getWhatfixHost();
    public static final String ENT_ID = "ent_id";
    public static final String SRC_ID = "src_id";
    public static final String USER_ID = "user_id";
    public static final String USER_ROLE = "user_role";
    public static final String USER_NAME = "user_name";
    public static final String LANGUAGE = "user_lang";

    // Navigation Constants
    public static final String NEXT = "next";

    public static final int MULTI_TOUCH_FINGER = 3;

    // LIVE SERVER
    public static final String EVENT = "event";
    public static final String FLOW_CLICK = "flow/click";
    public static final String VIDEO_CLICK = "video/click";
    public static final String FLOW = "flow";
    public static final String FLOW_ID = "flow_id";
    public static final String PLAY_POSITION = "play_position";
    public static final String CLICK = "click";
    public static final String CURRENT_PAGE = "current_page";
    public static final String MESSAGE = "message";
    public static final String CLIENT_TYPE = "client_type";
    public static final String SOCKET_ID = "socket_id";
    public static final String CLOSE_BY = "closeBy";

    //Tag for store do not show again status
    public static final String DO_NOT_SHOW_POPUP = "do_not_show";
    public static final String SKIPPED_STEPS = "skipped_steps";

    public static final String SELECT = "select";

    /**
     * DRAWER_TAG and LIST_TAG are both Integer.MAX_VALUE, so a view tag equal to one also equals
     * the other.
     */
    public static final int DRAWER_TAG = Integer.MAX_VALUE;

    public static final int LIST_TAG = Integer.MAX_VALUE;

    /**
     * Holds values for the socket connection. "/socket.io/" is the standard socket.io endpoint
     * path, and the client type is sent as "mobile".
     */
    public static class SocketConstants {
        public static final String WHATFIX_SOCKET_PATH = "/socket.io/";
        public static final String WHATFIX_CLIENT_TYPE = "mobile";

        /**
         * Holds socket event names as plain strings. The picker and preview events come as start
         * and stop pairs.
         */
        public static class Events {
            public static final String COMMAND = "command";
            public static final String NOTIFICATION = "notification";
            public static final String REGISTER = "register";
            public static final String PICKER_START = "picker_start";
            public static final String PICKER_STOP = "picker_stop";
            public static final String ELEMENT_PICKED = "element_picked";
            public static final String PREVIEW_START = "preview_start";
            public static final String PREVIEW_STOP = "preview_stop";
            public static final String LOGIN = "login";
            public static final String CONNECTION = "connection";
            public static final String LOGIN_INFO = "login_info";
        }
    }
}
