// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background). The gestures settings that MapView follows, and
// the map's click listeners.
package com.mapbox.maps.plugin.gestures

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

fun interface OnMapClickListener {
    /** Returns true when the click is consumed, so later listeners don't get it. */
    fun onMapClick(point: Point): Boolean
}

/** Rotation and pitch are kept as set; the stand-in's camera has neither. */
class GesturesPlugin internal constructor() {
    var rotateEnabled = true
    var pitchEnabled = true
    var scrollEnabled = true
    var pinchToZoomEnabled = true
    var doubleTapToZoomInEnabled = true
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin

fun MapboxMap.addOnMapClickListener(onMapClickListener: OnMapClickListener) {
    mapClickListeners.add(onMapClickListener)
}
