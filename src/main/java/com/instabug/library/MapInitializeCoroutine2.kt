/*
 * Obtains a GoogleMap once per reference holder and stores it on that holder as a deferred value.
 * When the holder's mapReference is null, invoke opens a coroutineScope in which MapStartCoroutine
 * stores an async job. That job runs MapAwaitCoroutine, which suspends on getMapAsync until
 * MapReadyCallback initializes the Maps SDK and resumes it with the map. Because coroutineScope
 * waits for its children, invoke returns only after the map is ready.
 */
package com.instabug.library

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.eltara.k.common.order.map.LifecycleFriendlyMapReferenceFromMapFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 地图初始化协程：
 *   若 [LifecycleFriendlyMapReferenceFromMapFragment] 尚未持有地图引用，
 *   则异步获取 Google Map 并把引用保存下来。
 */
class MapInitializeCoroutine2(
    private val mapFragment: LifecycleFriendlyMapReferenceFromMapFragment,
) {

    suspend operator fun invoke() {
        // A non-null reference means an earlier call already stored the deferred map, so a repeat
        // call returns without requesting another map.
        if (mapFragment.mapReference != null) {
            Logger.verbose("UI", "Map already initialized")
            return
        }
        coroutineScope {
            MapStartCoroutine(mapFragment).invokeSuspend(this)
        }
    }

    class MapStartCoroutine(
        private val mapFragment: LifecycleFriendlyMapReferenceFromMapFragment,
    ) {
        fun invokeSuspend(scope: CoroutineScope) {
            // The reference is assigned as soon as async starts, before the map exists, so a
            // caller reading it gets a deferred value that completes only when onMapReady fires.
            mapFragment.mapReference = scope.async {
                MapAwaitCoroutine(mapFragment).invokeSuspend()
            }
        }
    }

    class MapAwaitCoroutine(
        private val mapFragment: LifecycleFriendlyMapReferenceFromMapFragment,
    ) {
        suspend fun invokeSuspend(): GoogleMap {
            // The continuation is resumed only from MapReadyCallback.onMapReady, so if the SDK
            // never calls it, this suspends indefinitely.
            return suspendCoroutine { continuation ->
                val supportMapFragment = mapFragment.mapFragmentProvider.getMapFragment()
                val readyCallback = MapReadyCallback(mapFragment, continuation)

                // getMapAsync 必须在主线程调用
                supportMapFragment.getMapAsync(readyCallback)
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────
    // MapReadyCallback — 地图就绪回调
    // Google Maps SDK 会在地图就绪后回调 onMapReady(map)
    // 这里拿到地图对象后立即 MapsInitializer.initialize，
    // 然后恢复协程，把 GoogleMap 对象传出去。
    // ──────────────────────────────────────────────────────────────────
    class MapReadyCallback(
        private val mapFragment: LifecycleFriendlyMapReferenceFromMapFragment,
        private val continuation: Continuation<GoogleMap>,
    ) : OnMapReadyCallback {

        /**
         * Initialization is skipped if the host fragment is detached; resume is always reached.
         */
        override fun onMapReady(map: GoogleMap) {
            // 初始化 Maps SDK
            mapFragment.hostFragment.context?.let { MapsInitializer.initialize(it.applicationContext) }

            // 恢复 AwaitCoroutine 的 continuation，将 map 对象返回
            continuation.resume(map)
        }
    }
}
