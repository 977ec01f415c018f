/*
 * Holds one content entry (numeric id, title, description, icon URL) and converts it to and from a
 * JSON object string through the Cacheable contract, with fromJson and toJson using the same four
 * keys.
 */
package com.instabug.library;

import com.instabug.library.internal.storage.cache.Cacheable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentItem implements Serializable, Cacheable {
    public long itemId;
    public String title;
    public String description;
    public String iconUrl;

    @Override
    public void fromJson(String jsonItem) throws JSONException {
        JSONObject json = new JSONObject(jsonItem);
        // A missing id becomes -1, a missing title or description leaves that field unchanged, and
        // a missing icon_url becomes an empty string.
        itemId = json.has("id") ? json.getLong("id") : -1;
        if (json.has("title"))
            title = json.getString("title");
        if (json.has("description"))
            description = json.getString("description");
        iconUrl = json.optString("icon_url", "");
    }

	@Override
	public String toJson() throws JSONException {
		JSONObject json = new JSONObject();
		 json.put("id", itemId)
				 .put("title", title)
				 .put("description", description)
				 .put("icon_url", iconUrl);
        return json.toString();
	}
}
