// Stand-in for the Places SDK's PlacesClient (not served): autocomplete and place details, asked of the REST
// stand-in's places (see Places) on a background thread.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PlacesClient {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private final String baseUrl;

    public PlacesClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        // A failing request fails the Task with the raw IOException or JSON error, where the SDK
        // fails it with an ApiException.
        return Tasks.call(EXECUTOR, () -> {
            JsonArray found = get("places/autocomplete?input=" + URLEncoder.encode(request.getQuery(), "UTF-8")
                    + "&country=" + URLEncoder.encode(String.valueOf(request.getCountry()), "UTF-8")).getAsJsonArray("predictions");
            List<AutocompletePrediction> predictions = new ArrayList<>();
            for (JsonElement element : found) {
                JsonObject prediction = element.getAsJsonObject();
                predictions.add(new AutocompletePrediction(prediction.get("place_id").getAsString(),
                        prediction.get("primary_text").getAsString(), prediction.get("secondary_text").getAsString()));
            }
            return new FindAutocompletePredictionsResponse(predictions);
        });
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(EXECUTOR, () -> new FetchPlaceResponse(new Place(get("places/"
                + URLEncoder.encode(request.getPlaceId(), "UTF-8")))));
    }

    private JsonObject get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }
}
