package com.instabug.library

import com.google.gson.annotations.JsonAdapter

/** A fleet device's last location (FleetDevice), kept as the API writes it. */
@JsonAdapter(RawJson.Adapter::class)
class Location(text: String) : RawJson(text)
