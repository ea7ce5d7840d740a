// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves. There is no
// renderer: it reads a style from the app's assets and answers queries from its GeoJSON, with an
// equirectangular projection between the view and the camera.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import java.io.IOException
import kotlin.math.pow

class MapboxMap internal constructor(private val mapView: MapView) {

    private val handler = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private val styleCallbacks = mutableListOf<(Style) -> Unit>()
    private val mapLoadedListeners = mutableListOf<OnMapLoadedListener>()
    internal val mapClickListeners = mutableListOf<OnMapClickListener>()
    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0

    /** Loads a style from the app's assets ("asset://name.json"); the load is reported on the main thread. */
    fun loadStyleUri(styleUri: String) {
        val begin = System.currentTimeMillis()
        if (!styleUri.startsWith(ASSET_SCHEME)) {
            Log.e(TAG, "Only asset:// styles can be loaded, not $styleUri")
            return
        }
        val loaded = try {
            val json = mapView.context.assets.open(styleUri.removePrefix(ASSET_SCHEME))
                .bufferedReader().use { it.readText() }
            Style(json)
        } catch (e: IOException) {
            Log.e(TAG, "Could not read style $styleUri", e)
            return
        }
        handler.post {
            style = loaded
            styleCallbacks.toList().forEach { it(loaded) }
            styleCallbacks.clear()
            val eventData = MapLoadedEventData(begin, System.currentTimeMillis())
            mapLoadedListeners.toList().forEach { it.onMapLoaded(eventData) }
        }
    }

    /** Calls back with the style now if it is loaded, or else once it is. */
    fun getStyle(onStyleLoaded: (Style) -> Unit) {
        val current = style
        if (current != null) onStyleLoaded(current) else styleCallbacks.add(onStyleLoaded)
    }

    fun addOnMapLoadedListener(onMapLoadedListener: OnMapLoadedListener) {
        mapLoadedListeners.add(onMapLoadedListener)
    }

    fun setCamera(cameraOptions: CameraOptions) {
        cameraOptions.center?.let { center = it }
        cameraOptions.zoom?.let { zoom = it.coerceIn(MIN_ZOOM, MAX_ZOOM) }
    }

    /**
     * Latitude maps linearly here, whereas the SDK projects with Web Mercator.
     */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val degrees = degreesPerPixel()
        return ScreenCoordinate(
            mapView.width / 2.0 + (coordinate.longitude() - center.longitude()) / degrees,
            mapView.height / 2.0 - (coordinate.latitude() - center.latitude()) / degrees
        )
    }

    internal fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val degrees = degreesPerPixel()
        return Point.fromLngLat(
            center.longitude() + (pixel.x - mapView.width / 2.0) * degrees,
            center.latitude() - (pixel.y - mapView.height / 2.0) * degrees
        )
    }

    /** Answers with the features of the queried layers whose polygons hold the queried pixel, topmost first. */
    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryRenderedFeaturesCallback
    ) {
        val current = style
        if (current == null) {
            callback.run(Expected("Style is not loaded", null))
        } else {
            // Polygons outside the view match here too, whereas the SDK answers only from what it
            // has rendered.
            val point = coordinateForPixel(geometry.screenCoordinate)
            callback.run(Expected(null, current.featuresAt(point, options.layerIds, options.filter)))
        }
    }

    internal fun dispatchClick(pixel: ScreenCoordinate) {
        val point = coordinateForPixel(pixel)
        for (listener in mapClickListeners.toList()) {
            if (listener.onMapClick(point)) break
        }
    }

    internal fun panBy(dx: Double, dy: Double) {
        val degrees = degreesPerPixel()
        center = Point.fromLngLat(
            center.longitude() + dx * degrees,
            (center.latitude() - dy * degrees).coerceIn(-90.0, 90.0)
        )
    }

    internal fun zoomBy(delta: Double) {
        zoom = (zoom + delta).coerceIn(MIN_ZOOM, MAX_ZOOM)
    }

    internal fun destroy() {
        handler.removeCallbacksAndMessages(null)
        styleCallbacks.clear()
        mapLoadedListeners.clear()
        mapClickListeners.clear()
    }

    // The world is TILE_SIZE pixels wide at zoom 0, and twice as wide at each zoom level up.
    private fun degreesPerPixel() = 360.0 / (TILE_SIZE * 2.0.pow(zoom))

    private companion object {
        const val TAG = "MapboxMap"
        const val ASSET_SCHEME = "asset://"
        const val TILE_SIZE = 512.0
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0
    }
}
