// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background). What queryRenderedFeatures is asked and answers.
package com.mapbox.maps

import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression

class RenderedQueryGeometry(val screenCoordinate: ScreenCoordinate)

/** layerIds null queries every layer; a filter keeps the features for which it evaluates to true. */
class RenderedQueryOptions(val layerIds: List<String>?, val filter: Expression?)

fun interface QueryRenderedFeaturesCallback {
    fun run(features: Expected<String, List<QueriedRenderedFeature>>)
}

/** Either an error or a value. */
class Expected<E, V>(val error: E?, val value: V?)

/**
 * The SDK's also holds source, sourceLayer and state.
 */
class QueriedFeature(val feature: Feature)

class QueriedRenderedFeature(val queriedFeature: QueriedFeature)
