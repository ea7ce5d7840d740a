// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background). A pixel position in the map view.
package com.mapbox.maps

data class ScreenCoordinate(val x: Double, val y: Double)
