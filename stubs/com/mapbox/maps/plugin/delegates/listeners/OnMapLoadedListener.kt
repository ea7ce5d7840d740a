// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background).
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData

fun interface OnMapLoadedListener {
    fun onMapLoaded(eventData: MapLoadedEventData)
}
