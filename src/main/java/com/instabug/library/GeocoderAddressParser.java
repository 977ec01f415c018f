/*
 * Turns a geocoding response into an AddressModel built from one chosen result. When a position is
 * given, parseGeocodeResponse orders the results by distance from it. It then picks the first
 * result with both a route and a street number, or else the first with a route, and fills the
 * street line and other address fields through getComponent lookups on that result. Coordinates
 * come from the given position when there is one, otherwise from the chosen result's geometry.
 * findComponentByType does the same first-match lookup over a list of AddressComponent objects.
 */
package com.instabug.library;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class GeocoderAddressParser {
    // Country codes for which the street number is written before the route.
    public static final List<String> EMPTY_PAIR = ListFactory.of(new String[]{"", ""});

    /**
     * Returns the first component whose type list contains type, or null when none matches or the
     * list is empty.
     */
    public final AddressComponent findComponentByType(List<? extends AddressComponent> list, String type) {
        Object match;
        Iterator<? extends AddressComponent> iterator = list.iterator();
        while (true) {
            if (iterator.hasNext()) {
                match = iterator.next();
                if (((AddressComponent) match).getTypes().contains(type)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        return (AddressComponent) match;
    }

    /**
     * Scans address_components in order, so when several parts share a type the earliest one wins;
     * a missing list or no match gives null.
     */
    public final AddressPart getComponent(GeocodeResult result, String type) {
        List<AddressPart> parts = result.address_components;
        if (parts == null) {
            return null;
        }
        for (AddressPart part : parts) {
            if (part.types.contains(type)) {
                return part;
            }
        }
        return null;
    }

    /**
     * Returns null when the response is null, has no results, or no result has a route component;
     * otherwise the model carries the result's place_id, the passed formattedAddress, the parse
     * time and the derived location fields.
     */
    public final AddressModel parseGeocodeResponse(GeocodeResponse response, String formattedAddress, LatLng latLng) {
        Double longitude = null;
        Iterable candidates;
        if (latLng != null) {
            Location location = LatLngUtilsKt.toLocation(latLng);
            List results;
            if (response != null && (results = response.results) != null) {
                // Results are ordered by their distance to the given position.
                candidates = CollectionsKt.sortedWith(results, new DistanceComparator<>(location));
            } else {
                candidates = null;
            }
        } else {
            candidates = null;
        }
        // Without a position, or with no results to sort, the results keep the order the response
        // gives them.
        if (candidates == null) {
            candidates = response == null ? null : response.results;
        }
        GeocodeResult result;
        if (candidates != null) {
            // Prefer a result with both a route and a street number, else any result with a route.
            Object candidate;
            Iterator iterator = candidates.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    GeocodeResult geocodeResult = (GeocodeResult) candidate;
                    if (getComponent(geocodeResult, "route") != null && getComponent(geocodeResult, "street_number") != null) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            result = (GeocodeResult) candidate;
            // No result had both parts, so a second pass takes the first result that has at least
            // a route; if none has one, result stays null and the method returns null.
            if (result == null) {
                Iterator fallbackIterator = candidates.iterator();
                while (true) {
                    if (fallbackIterator.hasNext()) {
                        Object next = fallbackIterator.next();
                        if (getComponent((GeocodeResult) next, "route") != null) {
                            result = (GeocodeResult) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } else {
            result = null;
        }
        if (result == null) {
            return null;
        }
        AddressPart route = getComponent(result, "route");
        String street;
        if (route == null) {
            street = null;
        } else {
            AddressPart streetNumber = getComponent(result, "street_number");
            if (streetNumber == null) {
                street = route.long_name;
            } else {
                // The number goes first when the country's short code is in EMPTY_PAIR, e.g.
                // number "12" and route "Oak Street" give "12 Oak Street"; otherwise they give
                // "Oak Street 12". Without a street number the route alone is used.
                List<String> numberFirstCountries = EMPTY_PAIR;
                AddressPart countryPart = getComponent(result, "country");
                if (CollectionsKt.contains(numberFirstCountries, countryPart == null ? null : countryPart.short_name)) {
                    street = streetNumber.long_name + " " + route.long_name;
                } else {
                    street = route.long_name + " " + streetNumber.long_name;
                }
            }
        }
        // Each missing text field becomes an empty string, so LocationInfo never receives null for
        // these values.
        if (street == null) {
            street = "";
        }
        AddressPart localityPart = getComponent(result, "locality");
        String localityName = localityPart == null ? null : localityPart.long_name;
        String locality = localityName == null ? "" : localityName;
        // Region and sub-region take their components' short_name, while locality and postal code
        // take long_name.
        AddressPart regionPart = getComponent(result, "administrative_area_level_1");
        String regionName = regionPart == null ? null : regionPart.short_name;
        String region = regionName == null ? "" : regionName;
        AddressPart subRegionPart = getComponent(result, "administrative_area_level_2");
        String subRegionName = subRegionPart == null ? null : subRegionPart.short_name;
        String subRegion = subRegionName == null ? "" : subRegionName;
        AddressPart postalCodePart = getComponent(result, "postal_code");
        String postalCodeName = postalCodePart == null ? null : postalCodePart.long_name;
        String postalCode = postalCodeName == null ? "" : postalCodeName;
        AddressPart countryCodePart = getComponent(result, "country");
        String countryCodeName = countryCodePart == null ? null : countryCodePart.short_name;
        String countryCode = countryCodeName == null ? "" : countryCodeName;
        // The empty strings fill the LocationInfo slots that this parser does not derive from the
        // result.
        LocationInfo locationInfo = new LocationInfo(street, "", "", "", "", "", locality, region, subRegion, "", postalCode, countryCode);
        String place_id = result.place_id;
        // createdAt records when parsing happened, not any time taken from the response.
        Date createdAt = new Date();
        Double latitude;
        if (latLng == null) {
            latitude = null;
        } else {
            latitude = latLng.latitude;
        }
        // A given position wins over the result's own coordinates; without one, the value comes
        // from geometry.location and stays null when the result has no geometry or location.
        if (latitude == null) {
            ResultGeometry geometry = result.geometry;
            if (geometry != null) {
                GeoPoint point = geometry.location;
                if (point != null) {
                    latitude = (double) point.lat;
                } else {
                    latitude = null;
                }
            } else {
                latitude = null;
            }
        }
        Double givenLongitude;
        if (latLng == null) {
            givenLongitude = null;
        } else {
            givenLongitude = latLng.longitude;
        }
        if (givenLongitude == null) {
            ResultGeometry geometry = result.geometry;
            if (geometry != null) {
                GeoPoint point = geometry.location;
                if (point != null) {
                    longitude = (double) point.lon;
                }
            }
        } else {
            longitude = givenLongitude;
        }
        return new AddressModel(place_id, null, formattedAddress, createdAt, locationInfo, latitude, longitude);
    }
}
