/*
 * Location flow over a resource flow: collecting it collects the source through
 * MapLocationCollector, so results without data never reach the collector.
 */
package com.instabug.library

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.DataResource

class MapLocationFlow(private val source: Flow<DataResource<LatLng>>) : Flow<LatLng> {
    override suspend fun collect(collector: FlowCollector<LatLng>) {
        source.collect(MapLocationCollector(collector))
    }
}
