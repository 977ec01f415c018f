// Stand-in for the Places SDK's AddressComponent (not served): one part of a place's address.
package com.google.android.libraries.places.api.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class AddressComponent {
    private final JsonObject component;

    AddressComponent(JsonObject component) {
        this.component = component;
    }

    public String getName() {
        return component.get("long_name").getAsString();
    }

    public String getShortName() {
        // A missing short_name throws here; the SDK's getShortName returns null.
        return component.get("short_name").getAsString();
    }

    public List<String> getTypes() {
        List<String> types = new ArrayList<>();
        for (JsonElement type : component.getAsJsonArray("types")) {
            types.add(type.getAsString());
        }
        return types;
    }
}
