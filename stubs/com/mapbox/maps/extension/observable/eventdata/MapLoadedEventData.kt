// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background). When the style load began and ended, in ms.
package com.mapbox.maps.extension.observable.eventdata

data class MapLoadedEventData(val begin: Long, val end: Long?)
