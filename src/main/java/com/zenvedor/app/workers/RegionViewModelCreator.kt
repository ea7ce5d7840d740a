/*
 * Builds the ordered list of section models that make up the overview for one wine region. The
 * list mixes types: a header and a conditions bundle, then key varieties, quick facts and
 * subregions only when present, so consumers must check each element's type. Subregions are loaded
 * through a WineRegionReader created from the given context.
 */
package com.zenvedor.app.workers

import android.content.Context
import android.util.Log
import com.zenvedor.app.models.mapmodels.Condition
import com.zenvedor.app.models.mapmodels.ConditionType
import com.zenvedor.app.models.mapmodels.ConditionsBundle
import com.zenvedor.app.models.mapmodels.RegionHeaderModel
import com.zenvedor.app.models.mapmodels.SubregionsBundle
import com.zenvedor.app.models.mapmodels.VarietiesBundle
import com.zenvedor.app.models.mapmodels.Variety
import com.zenvedor.app.models.mapmodels.VarietyColor
import com.zenvedor.app.models.mapmodels.WineRegion

class RegionViewModelCreator(val wineRegion: WineRegion, context: Context) {

    val regionReader = WineRegionReader(context)

    /**
     * Header and conditions are always present, and each later section is skipped when its source
     * is null or empty, so the list holds two to five entries.
     */
    fun createFormattedOverviewModel(): ArrayList<Any> {

        val overviewModels = ArrayList<Any>()

        val headerModel = RegionHeaderModel(wineRegion.regionName, wineRegion.country)
        overviewModels.add(headerModel)


        val conditionsModel = createConditionsFor(wineRegion)
        overviewModels.add(conditionsModel)

        val keyVarietiesModel = createKeyVarieties()
        if (keyVarietiesModel != null) {
            overviewModels.add(keyVarietiesModel)
        }


        Log.d("ViewModelCreator", "wine region quick fax ${wineRegion.quickFacts}")
        if (wineRegion.quickFacts != null && wineRegion.quickFacts.size > 0) {
            // The quick facts collection is added as it is, not wrapped in a bundle.
            overviewModels.add(wineRegion.quickFacts)
        }

        if (wineRegion.subregionIds != null && wineRegion.subregionIds.size > 0) {
            // Subregions are read only when the region lists ids, and a null or empty result still
            // leaves the section out.
            val subregions = regionReader.fetchSubregionsFor(wineRegion)
            if (subregions != null && subregions.size > 0) {
                overviewModels.add(SubregionsBundle(subregions))
            }
        }



        return overviewModels
    }

    fun createConditionsFor(region: WineRegion): ConditionsBundle {
        val conditions = ArrayList<Condition>()

        // Latitude is always the first condition, holding the center latitude as text.
        val latitude = Condition(ConditionType.LATITUDE, "${region.centerLat}")
        conditions.add(latitude)

        // An empty elevation string is treated the same as a missing one.
        if (region.details.elevation != null && region.details.elevation != "") {
            val elevation = Condition(ConditionType.ELEVATION, region.details.elevation)
            conditions.add(elevation)
        }

        if (region.details.climateDetails != null && region.details.climateDetails.size > 0) {
            region.details.climateDetails.forEach {
                conditions.add(Condition(ConditionType.CLIMATE, it))
            }
        }

        return ConditionsBundle(conditions)
    }

    /**
     * Returns null rather than an empty bundle when there are no key varieties, which lets the
     * overview leave that section out.
     */
    fun createKeyVarieties(): VarietiesBundle? {
        Log.d("Embarrassing tag", "${wineRegion.keyVarieties}")


        val varietyArray = ArrayList<Variety>()

        if (wineRegion.keyVarieties != null && wineRegion.keyVarieties.size > 0) {
            wineRegion.keyVarieties.forEach {
               val variety = Variety(it, getColorFor(it))
                varietyArray.add(variety)
            }

            return VarietiesBundle(varietyArray)
        } else return null
    }

    private fun getColorFor(varietyName: String): VarietyColor {
        // Only two names are recognised: "Merlot" lowercases to "merlot" and is red, while "Pinot
        // Noir" becomes UNKNOWN.
        return when (varietyName.lowercase()) {
            "sauvignon blanc" -> VarietyColor.WHITE
            "merlot" -> VarietyColor.RED
            else -> VarietyColor.UNKNOWN
        }
    }
}
