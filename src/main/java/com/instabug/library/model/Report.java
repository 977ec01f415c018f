/*
 * Builds the JSON payload for one report. It takes the fields given at construction plus tags
 * added later, and on each toJson call reads the user's name, email, attributes and events and the
 * current logs from the SDK's static state. Two calls can therefore give different payloads.
 */
package com.instabug.library.model;

import com.instabug.library.Instabug;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.user.UserEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A bug report or feedback as it is sent: the user's text, the user, their attributes, events and the latest logs. */
public class Report {
    public final String type;
    public final String message;
    public final String email;
    public final List<Attachment> attachments;
    /**
     * Starts empty; addTag appends in call order and keeps duplicates.
     */
    public final List<String> tags = new ArrayList<>();

    public Report(String type, String message, String email, List<Attachment> attachments) {
        this.type = type;
        this.message = message;
        this.email = email;
        this.attachments = attachments;
    }

    public void addTag(String tag) {
        tags.add(tag);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject user = new JSONObject().put("name", Instabug.getUserName()).put("email", Instabug.getUserEmail());
        JSONObject attributes = new JSONObject();
        // Each attribute becomes its own key inside user_attributes, with its value as given.
        for (Map.Entry<String, String> entry : Instabug.getUserAttributes().entrySet()) {
            attributes.put(entry.getKey(), entry.getValue());
        }
        JSONArray events = new JSONArray();
        for (UserEvent event : Instabug.getUserEvents()) {
            events.put(event.toJson());
        }
        // org.json's put with a null value removes the key, so a null type, message or email
        // leaves that field out instead of writing null. Only the number of attachments is sent
        // here, not their files.
        return new JSONObject().put("type", type).put("message", message).put("email", email)
                .put("user", user).put("user_attributes", attributes).put("user_events", events)
                .put("tags", new JSONArray(tags)).put("logs", new JSONArray(InstabugLog.getLogs()))
                .put("attachments_count", attachments.size());
    }
}
