// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background). The camera's center and zoom.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * Only center and zoom. The SDK's options also hold bearing, pitch, padding and anchor.
 */
class CameraOptions private constructor(val center: Point?, val zoom: Double?) {

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null

        fun center(center: Point?): Builder = apply { this.center = center }

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }

        fun build() = CameraOptions(center, zoom)
    }
}
