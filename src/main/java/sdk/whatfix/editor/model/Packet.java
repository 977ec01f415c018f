/*
 * Builds the message envelope exchanged with the editor, taking the content creator user id and
 * enterprise id from ClientInfo when the object is created. The constructor runs isValid, so a
 * Packet whose ids are missing at creation is never returned. toString renders the ids, socket id,
 * event and client type as a JSON string.
 */
package sdk.whatfix.editor.model;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.whatfix.common.model.ClientInfo;
import sdk.whatfix.player.logger.WhatfixLogger;
import sdk.whatfix.player.utils.WhatfixSDKException;

/**
 * model class used to access the properties of a packet.
 */

public class Packet {
    private static final String TAG = Packet.class.getSimpleName();

    public String userId = ClientInfo.getContentCreatorUserId();
    public String entId = ClientInfo.getEntId();
    public String socketId;
    public String event;
    public String message;
    public String clientType = "mobile";

    public Packet() throws WhatfixSDKException {
        isValid();
    }

    /**
     * Checks whether entId and userId is not null.
     */
    public boolean isValid() throws WhatfixSDKException {
        if (this.entId == null || this.userId == null) {
            throw new WhatfixSDKException("ent_id or user_id is not set in the packet.");
        }
        return true;
    }

    @Override
    public String toString() {
        JSONObject rtnJsonObj = new JSONObject();
        try {
            // JSONObject.put removes the key when the value is null, so an unset socketId or event
            // is absent from the output rather than written as null.
            rtnJsonObj.put("ent_id", entId);
            rtnJsonObj.put("user_id", userId);
            rtnJsonObj.put("socket_id", socketId);
            rtnJsonObj.put("event", event);
            rtnJsonObj.put("client_type", clientType);
        } catch (JSONException e) {
            WhatfixLogger.printStackTrace(TAG, "toString", e);
        }
        return rtnJsonObj.toString();
    }
}
