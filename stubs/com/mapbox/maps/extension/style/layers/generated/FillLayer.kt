// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background). A fill layer keeps the opacity of each feature of
// its source, evaluated from the value or expression last set.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import java.util.IdentityHashMap

class FillLayer(layerId: String, val sourceId: String) : Layer(layerId) {

    internal var features: List<Feature> = emptyList()
    private val opacities = IdentityHashMap<Feature, Double>()

    fun fillOpacity(fillOpacity: Double): FillLayer = apply {
        // Only features present now get it; ones set later read null.
        features.forEach { opacities[it] = fillOpacity }
    }

    /** A feature whose expression gives no number gets the default opacity, 1. */
    fun fillOpacity(fillOpacity: Expression): FillLayer = apply {
        features.forEach { opacities[it] = (fillOpacity.evaluate(it) as? Number)?.toDouble() ?: 1.0 }
    }

    /** The opacity that this layer's feature is drawn with. */
    fun fillOpacityOf(feature: Feature): Double? = opacities[feature]
}
