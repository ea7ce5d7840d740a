/*
 * Loads wine region records from JSON files bundled in the app assets under regions/, and Klaxon
 * maps them into WineRegion objects. fetchSubregionsFor resolves a region's subregion ids by
 * calling fetchRegionWith for each one, which reads the asset file named after that id.
 */
package com.zenvedor.app.workers

import android.content.Context
import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.zenvedor.app.models.mapmodels.WineRegion
import java.io.IOException
import java.io.StringReader

class WineRegionReader(val context: Context) {

    fun fetchRegionWith(id: String): WineRegion? {
        // Whitespace is removed before the file name is built, so an id such as Napa Valley looks
        // for regions/NapaValley.json.
        val cleanID = id.replace("\\s".toRegex(), "")
        val jsonFileString = getJsonDataFromAsset(context, cleanID)
        if (jsonFileString != null) {
            val klaxon = Klaxon()
            // Parses into a raw JSON object first, then maps it onto WineRegion; a missing file
            // gives null, but a parse error is not caught here.
            val jo = klaxon.parser(WineRegion::class).parse(StringReader(jsonFileString))
                    as JsonObject
            val region = klaxon.fromJsonObject(jo, WineRegion::class.java, WineRegion::class) as WineRegion?
            if (region != null) return region
        }
        return null
    }

    /**
     * Ids whose files fail to load are skipped, and null rather than an empty list comes back when
     * none load.
     */
    fun fetchSubregionsFor(wineRegion: WineRegion): ArrayList<WineRegion>? {
        val subregions = arrayListOf<WineRegion>()
        val subregionIds = wineRegion.subregionIds
        if (subregionIds != null) {
            if (subregionIds.size > 0) {
                for (id in subregionIds) {
                    val region = fetchRegionWith(id)
                    if (region != null) {
                        subregions.add(region)
                    }
                }
            }
        }
        if (subregions.size > 0) {
            return subregions
        }
        return null
    }

    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        val filePathName = "regions/$fileName.json"
        Log.d("File name", "Completed file name is $filePathName")
        val jsonString: String
        try {
            jsonString = context.assets.open(filePathName).bufferedReader().use { it.readText() }
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Log.d("Error", "Could not decode region at $filePathName")
            return null
        }
        return jsonString
    }
}
