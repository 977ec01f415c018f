/*
 * Collector adapter that forwards each resource's non-null data downstream and drops any result
 * that carries no data.
 */
package com.instabug.library

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.FlowCollector
import com.instabug.library.DataResource

class MapLocationCollector(private val collector: FlowCollector<LatLng>) : FlowCollector<DataResource<LatLng>> {
    override suspend fun emit(value: DataResource<LatLng>) {
        value.dataOrNull()?.let {
            collector.emit(it)
        }
    }
}
