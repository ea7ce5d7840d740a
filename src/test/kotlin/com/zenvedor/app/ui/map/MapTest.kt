/*
 * Drives the wine map under Robolectric on a phone-sized screen. explore launches MainActivity,
 * taps Explore's map card, records the activity that tap started, then builds MainMapActivity and
 * stores it and its MapView in the lateinit fields that tap, opacity and cards read, so explore
 * must run first in each map test. The map tests then tap coordinates and check each region's
 * Wine_Regions fill opacity and the region cards shown. The last test needs no activity: it walks
 * map_style.json's polygons and checks each against WineRegionReader.
 */
package com.zenvedor.app.ui.map

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.MainActivity
import com.zenvedor.app.models.mapmodels.WineRegion
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.app.workers.WineRegionReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 11: Explore → the wine map; and the region-file and level rules the map rests on. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class MapTest {
    // Points inside the polygons of map_style.json (longitude, latitude).
    private val medoc = -0.9 to 45.35      // Bordeaux › Medoc
    private val pauillac = -0.76 to 45.2   // Bordeaux › Medoc › Pauillac
    private val margaux = -0.67 to 45.03   // Bordeaux › Medoc › Margaux
    private val graves = -0.5 to 44.75     // Bordeaux › Graves
    private val burgundy = 4.99 to 47.2    // Burgundy
    private val rhone = 4.8 to 45.0        // Rhone Valley (no subregion key)
    private val ocean = -5.0 to 45.0       // no region

    private lateinit var map: Activity
    private lateinit var mapView: MapView

    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper() }

    /** Launches the app, taps Explore's map card and returns what it started; then opens MainMapActivity. */
    private fun explore(subscriber: Boolean): Intent {
        Host.keyStore()
        UserDefaultsTracker(RuntimeEnvironment.getApplication()).sawOnboarding()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Marked after launch but before the card tap, which is the point where the test expects
        // MainMapActivity or BasicPaywallActivity to be started.
        if (subscriber) SubscriptionInteractor(main).finishedSubscribing()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_explore
        idle()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The test expects the map card at adapter position 1; the !! fails at once if that holder
        // is missing.
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardImageView)
        assertTrue("Wine map" in Host.visibleTexts(list))
        Host.touch(card)
        idle()
        // Drains every recorded start and keeps the last one; last() throws if the tap started
        // nothing.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.last()
        // Built regardless of what the card started, so the non-subscriber test still gets a map
        // to check behind the paywall.
        map = Robolectric.buildActivity(MainMapActivity::class.java, Intent(main, MainMapActivity::class.java)).setup().get()
        idle()
        mapView = map.findViewById(R.id.mapView)
        return started
    }

    /** A user's tap on the map at a coordinate: down and up at its pixel, then past the double-tap timeout. */
    private fun tap(at: Pair<Double, Double>) {
        // The pixel depends on the current camera, so it is recomputed for each tap.
        val pixel = mapView.getMapboxMap().pixelForCoordinate(Point.fromLngLat(at.first, at.second))
        val t = SystemClock.uptimeMillis()
        // Both events share downTime t and eventTime t+20, making one 20 ms press at the same
        // pixel.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, action, pixel.x.toFloat(), pixel.y.toFloat(), 0))
        }
        // Letting the timeout pass keeps two tap calls on one region as two single taps, which the
        // dive tests depend on.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        idle()
    }

    private fun opacity(at: Pair<Double, Double>): Double? {
        var result: Double? = null
        val mapboxMap = mapView.getMapboxMap()
        // result stays null unless the style and query callbacks run before the return.
        mapboxMap.getStyle { style ->
            val pixel = mapboxMap.pixelForCoordinate(Point.fromLngLat(at.first, at.second))
            // Only the Wine_Regions layer is queried; first() takes the top feature at that pixel
            // and throws when none is there.
            mapboxMap.queryRenderedFeatures(RenderedQueryGeometry(pixel), RenderedQueryOptions(listOf("Wine_Regions"), null)) {
                // The layer's opacity expression is evaluated for that feature, so the number
                // reflects the current selection.
                result = style.getLayerAs<FillLayer>("Wine_Regions")!!.fillOpacityOf(it.value!!.first().queriedFeature.feature)
            }
        }
        return result
    }

    /** The region cards shown, by region name, in order (empty when none). */
    private fun cards(): List<String> {
        // A missing or hidden list reads as no cards, as on a cleared or locked map.
        val list = map.findViewById<RecyclerView>(R.id.browseRegionsRecyclerView) ?: return emptyList()
        if (!list.isShown) return emptyList()
        // Each row is scrolled into view first because the RecyclerView only binds visible
        // holders; an unbound one would make the !! fail.
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.regionTextView).text.toString()
        }
    }

    @Test
    fun subscriberTapsRegionsAndOpensAnOverview() {
        assertEquals(MainMapActivity::class.java.name, explore(subscriber = true).component!!.className)

        tap(medoc)
        // The first tap selects the top region, Bordeaux: Medoc and Graves both lie in it and show
        // 1.0, Burgundy dims to 0.1, and the cards list Bordeaux then its subregions.
        assertEquals(listOf(1.0, 1.0, 0.1), listOf(opacity(medoc), opacity(graves), opacity(burgundy)))
        assertEquals(listOf("Bordeaux", "Medoc", "Graves", "Saint-Emilion"), cards())

        // Tapping the selected region again dives to Medoc, so Graves now dims.
        tap(medoc)
        assertEquals(listOf(1.0, 0.1), listOf(opacity(medoc), opacity(graves)))
        assertEquals(listOf("Medoc", "Pauillac", "Margaux"), cards())

        val list = map.findViewById<RecyclerView>(R.id.browseRegionsRecyclerView)
        list.scrollToPosition(0)
        idle()
        // Card 0 is the selected region itself, so its overview carries Medoc.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.regionCardView).performClick()
        val overview = shadowOf(map).nextStartedActivity
        assertEquals(RegionOverviewActivity::class.java.name, overview.component!!.className)
        assertEquals("Medoc", (overview.getSerializableExtra("wineRegion") as WineRegion).regionName)

        tap(ocean)
        // A tap outside every polygon clears the selection: all regions return to 0.9 and the card
        // list hides.
        assertEquals(listOf(0.9, 0.9), listOf(opacity(medoc), opacity(burgundy)))
        assertEquals(emptyList<String>(), cards())
    }

    @Test
    fun nonSubscriberGetsThePaywallAndALockedMap() {
        assertEquals(BasicPaywallActivity::class.java.name, explore(subscriber = false).component!!.className)

        val card = map.findViewById<View>(R.id.subscribeCardContainer)
        assertTrue(card.isShown)
        // A drag from x 100 to 200 at y 100; the pixel of a fixed coordinate is compared before
        // and after, so an equal x means the camera did not pan.
        val before = mapView.getMapboxMap().pixelForCoordinate(Point.fromLngLat(0.0, 45.0))
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 200f).forEach { (a, x) ->
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, a, x, 100f, 0))
        }
        idle()
        assertEquals(before.x, mapView.getMapboxMap().pixelForCoordinate(Point.fromLngLat(0.0, 45.0)).x, 0.001)
        tap(medoc)
        // On the locked map a tap selects nothing: opacity keeps its resting 0.9 and no cards
        // show.
        assertEquals(0.9, opacity(medoc))
        assertEquals(emptyList<String>(), cards())

        map.findViewById<View>(R.id.frameLayout23).performClick()
        assertEquals(BasicPaywallActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
    }

    /** Each tap on the selected region goes one level deeper: region, subregion, then its own subregion. */
    @Test
    fun tappingTheSelectedRegionAgainDivesLevelByLevel() {
        explore(subscriber = true)
        tap(pauillac)
        tap(pauillac)
        // Two taps reach Medoc, its own card first.
        assertEquals("Medoc", cards().first())
        tap(pauillac)
        // The third tap reaches Pauillac, whose list holds only itself.
        assertEquals(listOf("Pauillac"), cards())
        assertEquals(listOf(1.0, 0.1, 0.1), listOf(opacity(pauillac), opacity(margaux), opacity(medoc)))
    }

    /** A cleared map starts over: the next tap on the same region selects it again rather than diving. */
    @Test
    fun tappingOutsideResetsTheSelection() {
        explore(subscriber = true)
        tap(medoc)
        tap(ocean)
        tap(medoc)
        // Graves at 1.0 shows the whole of Bordeaux is selected again, not Medoc.
        assertEquals(1.0, opacity(graves))
        assertEquals("Bordeaux", cards().first())
    }

    /** A region whose polygon has no deeper key stays selected; its name's spaces are dropped from the file name. */
    @Test
    fun regionWithoutSubregionKeyStaysAtItsLevel() {
        explore(subscriber = true)
        tap(rhone)
        assertEquals(listOf("Rhone Valley"), cards())
        tap(rhone)
        // The second tap leaves Rhone selected, with Medoc still dimmed, because its polygon has
        // no deeper key to dive to.
        assertEquals(listOf(1.0, 0.1), listOf(opacity(rhone), opacity(medoc)))
        assertEquals(listOf("Rhone Valley"), cards())
    }

    /** Each polygon's region, at every level, reads back from regions/<country><name>.json under its own name. */
    @Test
    fun everyPolygonHasItsRegionFile() {
        val context = RuntimeEnvironment.getApplication()
        val reader = WineRegionReader(context)
        val style = JsonParser.parseString(context.assets.open("map_style.json").reader().readText()).asJsonObject
        val features = style.getAsJsonObject("sources").getAsJsonObject("wine_regions").getAsJsonObject("data").getAsJsonArray("features")
        for (feature in features) {
            val properties = feature.asJsonObject.getAsJsonObject("properties")
            val country = properties.get("country").asString
            // The reg keys are levels and a polygon carries only as many as it is deep; each name
            // is looked up joined to its country, for example "France" and "Bordeaux" give
            // "FranceBordeaux".
            for (key in listOf("reg", "reg2", "reg3", "reg4", "reg5").filter { properties.has(it) }) {
                val name = properties.get(key).asString
                val region = reader.fetchRegionWith(country + name)
                assertEquals("$country $name", name, region?.regionName)
                // Every subregion id listed must load; a null result from fetchSubregionsFor
                // counts as zero and fails unless the region lists none.
                assertEquals(region!!.subregionIds.orEmpty().size, reader.fetchSubregionsFor(region)?.size ?: 0)
            }
        }
        // An id with no region file yields null rather than an exception.
        assertNull(reader.fetchRegionWith("FranceNowhere"))
    }
}
