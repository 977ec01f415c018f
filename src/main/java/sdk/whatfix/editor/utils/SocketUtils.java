/*
 * Hands out one shared Packet, created lazily, but only while ClientInfo returns non-null values
 * from getEntId() and getContentCreatorUserId().
 */
package sdk.whatfix.editor.utils;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.editor.model.Packet;
import sdk.whatfix.player.utils.WhatfixSDKException;

public class SocketUtils {
    private static Packet clientInfo;

    private SocketUtils() {

    }

    /**
     * Synchronized so that concurrent first calls create a single Packet. The ClientInfo check
     * runs on every call, so this throws WhatfixSDKException whenever either value is null, even
     * after the Packet exists.
     */
    public static synchronized Packet getPacket() throws WhatfixSDKException {
        if (ClientInfo.getEntId() == null || ClientInfo.getContentCreatorUserId() == null) {
            throw new WhatfixSDKException("client info missing, cannot proceed");
        }
        if (clientInfo == null) {
            clientInfo = new Packet();
        }
        return clientInfo;
    }
}
