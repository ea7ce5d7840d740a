package com.zenvedor.app.ui.map

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.models.mapmodels.ConditionType
import com.zenvedor.app.models.mapmodels.SerializableWineRegionDetails
import com.zenvedor.app.models.mapmodels.WineRegion
import com.zenvedor.app.workers.WineRegionReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Job 12: the region overview that a region card opens, and the rules that pick its sections. */
@RunWith(RobolectricTestRunner::class)
class RegionOverviewTest {
    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper() }

    /** Opens the overview as a region card does: the region under "wineRegion". */
    private fun open(region: WineRegion): Activity {
        val intent = Intent(RuntimeEnvironment.getApplication(), RegionOverviewActivity::class.java)
            .putExtra("wineRegion", region)
        return Robolectric.buildActivity(RegionOverviewActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The texts of each section of the overview list, top to bottom (scrolling it as needed). */
    private fun sections(overview: Activity): List<List<String>> {
        val list = overview.findViewById<RecyclerView>(R.id.regionDetailsRecyclerView)
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            idle()
            Host.visibleTexts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
    }

    /** Taps [text] in the overview: the touch lands on its nearest clickable view. Returns what started. */
    private fun tap(overview: Activity, text: String): Intent {
        val list = overview.findViewById<RecyclerView>(R.id.regionDetailsRecyclerView)
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            idle()
            var view: View = find(list.findViewHolderForAdapterPosition(i)!!.itemView, text) ?: continue
            while (!view.isClickable) view = view.parent as View
            view.performClick()
            return shadowOf(overview).nextStartedActivity
        }
        throw AssertionError("no view shows \"$text\"")
    }

    private fun find(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun launch(intent: Intent, type: Class<out Activity>): Activity {
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun overviewShowsTheRegionAndOpensItsDetails() {
        val bordeaux = WineRegionReader(RuntimeEnvironment.getApplication()).fetchRegionWith("FranceBordeaux")!!
        val overview = open(bordeaux)
        val shown = sections(overview)
        assertEquals(listOf("FRANCE", "Bordeaux"), shown[0])
        assertEquals(listOf("Conditions", "44.84", "0-100 m", "Maritime"), shown[1])
        assertEquals(listOf("KEY VARIETIES", "Merlot", "Cabernet Sauvignon", "Cabernet Franc", "Sauvignon Blanc", "Sémillon"), shown[2])
        assertEquals("ABOUT", shown[3][0])
        assertTrue(shown[3][1].startsWith(" \u2022 The estuary splits it") && shown[3][1].contains("\n \n \u2022 Reds are blends"))
        assertEquals(listOf("SUBREGIONS", "Medoc", "Graves", "Saint-Emilion"), shown[4])
        assertEquals(5, shown.size)

        val medoc = launch(tap(overview, "Medoc"), RegionOverviewActivity::class.java)
        idle()
        assertEquals(listOf("FRANCE", "Medoc"), sections(medoc)[0])

        val condition = launch(tap(overview, "Maritime"), ConditionDetailsActivity::class.java) as ConditionDetailsActivity
        assertEquals(ConditionType.CLIMATE to "Maritime", condition.condition.type to condition.condition.info)

        launch(tap(overview, "Merlot"), VarietyDetailsActivity::class.java)
    }

    /**
     * Latitude always leads the conditions; a blank elevation is left out; key varieties, facts and
     * subregions appear only when there are some (a subregion id with no file counts as none).
     */
    @Test
    fun sparseRegionShowsOnlyItsHeaderAndConditions() {
        val details = SerializableWineRegionDetails(null, null, "", arrayListOf("Continental"), null)
        val region = WineRegion(
            "Nowhere", "FranceNowhere", null, null, 1, arrayListOf("FranceNowhereElse"), "France", "",
            null, null, emptyList(), null, details, 47.5f, 4.0f, null, null, null
        )
        val overview = open(region)
        assertEquals(listOf(listOf("FRANCE", "Nowhere"), listOf("Conditions", "47.5", "Continental")), sections(overview))
        assertEquals(2, overview.findViewById<RecyclerView>(R.id.overviewIconsRecyclerView).adapter!!.itemCount)
    }

    /** Seven conditions or more take a grid row for each three, so every one of them shows. */
    @Test
    fun everyConditionOfARegionWithManyShows() {
        val climates = arrayListOf("Continental", "Maritime", "Mediterranean", "Alpine", "Humid", "Dry")
        val details = SerializableWineRegionDetails(null, null, "", climates, null)
        val region = WineRegion(
            "Nowhere", "FranceNowhere", null, null, 1, null, "France", "",
            null, null, emptyList(), null, details, 47.5f, 4.0f, null, null, null
        )
        assertEquals(listOf("Conditions", "47.5") + climates, sections(open(region))[1])
    }
}
