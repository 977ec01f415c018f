/*
 * Retrofit endpoint that fetches one vehicle, with its id substituted into the request path.
 */
package com.instabug.library;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VehicleApi {

    @GET("v1/vehicles/{vehicle_id}")
    retrofit2.Call<Vehicle> getVehicle(@Path("vehicle_id") String vehicleId);
}
