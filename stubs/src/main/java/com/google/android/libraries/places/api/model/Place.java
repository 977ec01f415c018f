// Stand-in for the Places SDK's Place (not served): a place as the REST stand-in keeps it
// ({place_id, name, lat, lng, address_components: [{long_name, short_name, types}]}).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Place {
    public enum Field { ID, NAME, ADDRESS_COMPONENTS, LAT_LNG }

    private final JsonObject place;

    public Place(JsonObject place) {
        this.place = place;
    }

    /**
     * The getters ignore the requested fields and throw on a missing key, where the SDK returns
     * null.
     */
    public String getId() {
        return place.get("place_id").getAsString();
    }

    public String getName() {
        return place.get("name").getAsString();
    }

    public LatLng getLatLng() {
        return new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
    }

    public AddressComponents getAddressComponents() {
        List<AddressComponent> components = new ArrayList<>();
        for (JsonElement element : place.getAsJsonArray("address_components")) {
            components.add(new AddressComponent(element.getAsJsonObject()));
        }
        return new AddressComponents(components);
    }
}
