package com.instabug.library

/**
 * The signed-in driver's own vehicle. The customer app only passes it to the sign-in and
 * bug-report helpers, which call nothing on it.
 */
class OwnVehicleRepository
