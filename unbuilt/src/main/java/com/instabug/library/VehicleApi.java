package com.instabug.library;

public interface VehicleApi {

    /**
     * Fetches one vehicle by id.
     */
    @HttpGet("v1/vehicles/{vehicle_id}")
    retrofit2.b<VehicleResponse> getVehicle(@PathParam("vehicle_id") String vehicleId);
}
