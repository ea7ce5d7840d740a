/*
 * Turns region data into icon resource names, held as plain strings, for the UI to resolve. Each
 * condition, designation detail, wine type or region climate is matched to one icon name. Matching
 * lowercases the input and tries exact phrases. Climate, soil and hazard text then fall back to
 * substring checks, and every category has a generic name when nothing matches. getIconFor
 * dispatches on the condition type: climate, soil and hazard text each go to their own matcher,
 * while elevation and latitude get a fixed icon whatever their text. Region cards use a separate
 * set of small icons held in the inner class.
 */
package com.zenvedor.app.workers

import android.util.Log
import com.zenvedor.app.models.mapmodels.Condition
import com.zenvedor.app.models.mapmodels.ConditionType
import com.zenvedor.app.models.mapmodels.DesignationDetail
import com.zenvedor.app.models.mapmodels.DesignationDetailType
import com.zenvedor.app.models.mapmodels.Variety
import com.zenvedor.app.models.mapmodels.WineRegion

class IconPicker {

    /**
     * Full-size climate icon names returned by getIconForClimate; the card-sized variants live in
     * WineRegionCardIcons.
     */
    val mediterranean = "mediterraneanClimateIcon"
    val semiArid = "semiAridClimateIcon"
    val maritime = "maritimeClimateIcon"
    val continental = "continentalClimateIcon"
    val tropical = "tropicalClimateIcon"
    val humidSubtropical = "humidSubtropicalClimate"

    /**
     * Soil icon names; several soil words share one, e.g. both "chalk" and "limestone" map to the
     * limestone icon.
     */
    val alluvial = "alluvialIcon"
    val clay = "clayIcon"
    val colluvium = "colluviumIcon"
    val granite = "graniteIcon"
    val gravel = "gravelIcon"
    val limestone = "limestoneIcon"
    val loam = "loamIcon"
    val loess = "loessIcon"
    val marl = "marlIcon"
    val sand = "sandIcon"
    val silt = "siltIcon"
    val slate = "slateIcon"
    val volcanic = "volcanicSoilIcon"
    val schist = "schistIcon"
    val gneiss = "gneissIcon"
    
    val elevation = "elevationIcon"
    val latitude = "latitudeIcon"
    
    /**
     * Hazard icon names, chosen by keyword search in getIconForHazard rather than by exact match.
     */
    val frostHazard = "hazardFrostIcon"
    val fungalHazard = "hazardFungalDiseaseIcon"
    val hailHazard = "hazardHailIcon"
    val heatHazard = "hazardHeatIcon"
    val rainHazard = "hazardRainIcon"
    val soilErosion = "hazardSoilErosionIcon"
    val wind = "hazardWindIcon"
    
    val regionCardIcons = WineRegionCardIcons()

    /**
     * Maps the conditions in list order, giving one icon name per condition; repeated conditions
     * give repeated names.
     */
    fun getIconsFor(conditions: ArrayList<Condition>): ArrayList<String> {
        val icons = ArrayList<String>()
        
        conditions.forEach {
            val icon = getIconFor(it)
            if (icon != null) {
                icons.add(icon)
            }
        }
        
        return icons
    }

    /**
     * Elevation and latitude ignore condition.info, and any type not listed here yields
     * "generalIcon".
     */
    fun getIconFor(condition: Condition): String {
        return if (condition.type == ConditionType.ELEVATION) {
            elevation
        } else if (condition.type == ConditionType.CLIMATE) {
            getIconForClimate(condition.info)
        } else if (condition.type == ConditionType.SOIL) {
            getIconForSoil(condition.info)
        } else if (condition.type == ConditionType.LATITUDE) {
            latitude
        } else if (condition.type == ConditionType.HAZARD) {
            getIconForHazard(condition.info)
        } else {
            "generalIcon"
        }
    }

    /**
     * Unlisted detail types fall back to the established icon, the same name ESTABLISHED gets.
     */
    fun getIconFor(designationDetail: DesignationDetail): String {
        return if (designationDetail.type == DesignationDetailType.ESTABLISHED) {
            "establishedIcon"
        } else if (designationDetail.type == DesignationDetailType.HECTARES) {
            "areaUnderVineIcon"
        } else if (designationDetail.type == DesignationDetailType.OUTPUT) {
            "outputIcon"
        } else {
            "establishedIcon"
        }
    }

    /**
     * Gives one icon per listed wine type, in the same order; a null or empty list gives an empty
     * result.
     */
    fun getWineTypeIconsFor(region: WineRegion): ArrayList<String> {
        val icons = ArrayList<String>()
        Log.d("wine type icons?", "")

        if (region.wineTypes != null && region.wineTypes.size > 0) {
            region.wineTypes.forEach {
                icons.add(getCardIconFor(it))
            }
        }
        
        return icons
    }

    /**
     * Only the six recognised climates are added, so unknown names are dropped and the result may
     * be shorter than climateDetails. A repeated climate yields a repeated icon. Matching is exact
     * after lowercasing, so "Semi-Arid" with a hyphen is dropped.
     */
    fun getRegionCardIconsFor(wineRegion: WineRegion): ArrayList<String> {
        val climates = ArrayList<String>()
        val regionClimates = wineRegion.details.climateDetails
        
        if (regionClimates != null) {
            regionClimates.forEach {
                when (it.lowercase()) {
                    "mediterranean" -> climates.add(regionCardIcons.mediterraneanCardIcon)
                    "semi arid" -> climates.add(regionCardIcons.semiAridCardIcon)
                    "maritime" -> climates.add(regionCardIcons.maritimeCardIcon)
                    "continental" -> climates.add(regionCardIcons.continentalCardIcon)
                    "tropical" -> climates.add(regionCardIcons.tropicalCardIcon)
                    "humid subtropical" -> climates.add(regionCardIcons.humidSubtropical)
                }
            }
        }
        
        return climates
    }

    private fun getCardIconFor(wineType: String): String {
        // Sweet and fortified styles share the dessert icons, sparkling rosé reuses the still rosé
        // icon, and any unknown type falls back to white wine.
        return when(wineType.lowercase()) {
            "red" -> "redWine"
            "white" -> "whiteWine"
            "ros\u00e9" -> "roseWine"
            "sparkling white" -> "sparklingWhiteWine"
            "sparkling red" -> "sparklingRedWine"
            "sparkling ros\u00e9" -> "roseWine"
            "sweet red" -> "dessertRedWine"
            "sweet white" -> "dessertWhiteWine"
            "fortified white" -> "dessertWhiteWine"
            "fortified red" -> "dessertRedWine"
            else -> "whiteWine"

        }

    }

    private fun getIconForClimate(detail: String): String {
        // For example, "Hot Arid" lowercases to "hot arid", matches no exact case, contains "arid"
        // and so returns the semi-arid icon.
        return when (val climate = detail.lowercase()) {
            "tropical" -> tropical
            "mediterranean" -> mediterranean
            "continental" -> continental
            "maritime" -> maritime
            "semi arid" -> semiArid
            "granite" -> granite
            "gneiss" -> gneiss
            "humid subtropical" -> humidSubtropical
            else -> {
                // Any other climate mentioning "arid" is treated as semi arid
                if ("arid" in climate) semiArid else "generalClimateIcon"
            }
            
        }
    }
    
    private fun getIconForSoil(soil : String): String {
        // Exact match comes first. "Volcanic basalt" misses every case but contains "volcanic", so
        // it still gets the volcanic icon, while "Red clay" falls through to the general soil
        // icon.
        return when (val soilText = soil.lowercase()) {
            "alluvial" -> alluvial
            "granite" -> granite
            "clay" -> clay
            "colluvium" -> colluvium
            "gravel" -> gravel
            "limestone" -> limestone
            "chalk" -> limestone
            "loam" -> loam
            "loess" -> loess
            "marl" -> marl
            "sand" -> sand
            "sandstone" -> sand
            "silt" -> silt
            "slate" -> slate
            "volcanic" -> volcanic
            "schist" -> schist

            else -> {
                // Any soil description mentioning "volcanic" gets the volcanic icon
                if ("volcanic" in soilText) volcanic else "generalSoilIcon"
            }
        }
    }

    private fun getIconForHazard(hazard: String): String {
        val hazardText = hazard.lowercase()
        // Checks run in order and the first hit wins, so "frost and hail" and "cold wind" both
        // return the frost icon. Hail needs the whole text to be exactly "hail": "heavy rain and
        // hail" contains "rain" and gets the rain icon.
        return if ("frost" in hazardText || "cold" in hazardText) {
            frostHazard
        } else if ("fungal" in hazardText || "mildew" in hazardText) {
            fungalHazard
        } else if (hazardText == "hail") {
            hailHazard
        } else if ("heat" in hazardText || "drought" in hazardText) {
            heatHazard
        } else if ("rain" in hazardText) {
            rainHazard
        } else if ("erosion" in hazardText) {
            soilErosion
        } else if ("wind" in hazardText) {
            wind
        } else {
            "generalHazardIcon"
        }
    }

    /**
     * Returns the same default name for every variety; the argument is not read.
     */
    fun getVarietyIconFor(variety: Variety): String {
        return "defaultVarietyIcon"
    }

    inner class WineRegionCardIcons {
        val mediterraneanCardIcon = "mediterraneanClimateSmallIcon"
        val semiAridCardIcon = "semiAridClimateSmallIcon"
        val maritimeCardIcon = "maritimeClimateSmallIcon"
        val continentalCardIcon = "continentalClimateSmallIcon"
        val tropicalCardIcon = "tropicalClimateSmallIcon"
        val humidSubtropical = "humidSubtropicalClimateSmallIcon"
    }
}
