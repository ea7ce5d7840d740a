// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves. There is no
// renderer: a style keeps its fill layers over inline GeoJSON sources, and finds the features
// whose polygons hold a point.
package com.mapbox.maps

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.turf.TurfJoins

class Style internal constructor(styleJson: String) {

    // In drawing order: the last one is on top. Layers of other types than "fill" are not kept.
    private val layers: List<FillLayer>

    init {
        val root = JsonParser.parseString(styleJson).asJsonObject
        val sources = root.getAsJsonObject("sources")
        layers = root.getAsJsonArray("layers").map { it.asJsonObject }
            .filter { it.get("type").asString == "fill" }
            .map { fillLayerFrom(it, sources) }
    }

    private fun fillLayerFrom(json: JsonObject, sources: JsonObject): FillLayer {
        val sourceId = json.get("source").asString
        val data = sources.getAsJsonObject(sourceId).get("data")
        val layer = FillLayer(json.get("id").asString, sourceId)
        layer.features = FeatureCollection.fromJson(data.toString()).features().orEmpty()
        val opacity = json.getAsJsonObject("paint")?.get("fill-opacity")
        // A fill-opacity expression in the style JSON gives 1 here; the SDK evaluates it per
        // feature.
        layer.fillOpacity(if (opacity != null && opacity.isJsonPrimitive) opacity.asDouble else 1.0)
        return layer
    }

    @PublishedApi
    internal fun getLayer(layerId: String): Layer? = layers.firstOrNull { it.layerId == layerId }

    internal fun featuresAt(point: Point, layerIds: List<String>?, filter: Expression?): List<QueriedRenderedFeature> =
        layers.asReversed()
            .filter { layerIds == null || it.layerId in layerIds }
            .flatMap { layer -> layer.features.asReversed() }
            .filter { holds(it, point) && (filter == null || filter.evaluate(it) == true) }
            .map { QueriedRenderedFeature(QueriedFeature(it)) }

    private fun holds(feature: Feature, point: Point): Boolean =
        when (val geometry = feature.geometry()) {
            is Polygon -> TurfJoins.inside(point, geometry)
            is MultiPolygon -> TurfJoins.inside(point, geometry)
            else -> false
        }
}
