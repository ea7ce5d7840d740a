/*
 * Shows a Mapbox map of wine regions and lets subscribers tap polygons in the "Wine_Regions" layer
 * to highlight a region and open a card listing it and its subregions. A tap goes from onMapClick
 * through a rendered-feature query to selected(), which looks the region up by country and name.
 * It then goes to tappedOn(), which either starts a new selection or, when the tapped polygon lies
 * in the current selection, hands off to diveDeeperInto() to move one key level deeper.
 * currentlySelectedRegion and currentRegionLevel carry the selection between taps, and selected()
 * advances the level before tappedOn() reads it. Once the map has loaded, the subscription status
 * decides whether a subscribe card is shown and panning and zooming are locked; the paywall and
 * purchase callbacks come back here to update those views.
 */
package com.zenvedor.app.ui.map

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.QueriedRenderedFeature
import com.mapbox.maps.QueryRenderedFeaturesCallback
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.getLayerAs
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.gestures
import com.truewine.app.R
import com.zenvedor.app.models.mapmodels.WineRegion
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallDelegate
import com.zenvedor.app.ui.paywalls.SubscribeCardFragment
import com.zenvedor.app.ui.paywalls.SubscribeCardInterface
import com.zenvedor.app.ui.paywalls.SuccessfulPurchaseDelegate
import com.zenvedor.app.ui.paywalls.SuccessfulPurchaseFragment
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.app.workers.SubscriptionListener
import com.zenvedor.app.workers.WineRegionReader
import com.zenvedor.truewine.databinding.FragmentMainMapBinding

class MainMapFragment : Fragment(), OnMapClickListener, OnMapLoadedListener, BrowseRegionListener,
    BasicPaywallDelegate, SubscriptionListener, SuccessfulPurchaseDelegate, SubscribeCardInterface {

    private var _binding: FragmentMainMapBinding? = null
    private lateinit var regionReader: WineRegionReader
    private var mapView: MapView? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws if a late callback, such as
     * a purchase result, reads it after _binding has been cleared.
     */
    private val binding get() = _binding!!
    private lateinit var subscriptionInteractor: SubscriptionInteractor

    // Region browsing and filtering
    private var currentlySelectedRegion: WineRegion? = null
    /**
     * Index into regionAndSubregionKeys; null until the first tap on a region, then 0 for a fresh
     * selection and one higher for each dive.
     */
    private var currentRegionLevel: Int? = null
    private var regionBrowser: BrowseRegionsFragment? = null
    private val regionNameLevels = listOf("Reg_Labels", "Reg_Labels_2", "Reg_Labels_3", "Reg_Labels_4", "Reg_Labels_5")
    private val regionNameTopLevel = "Reg_Labels"
    /**
     * Feature property keys ordered from the top region ("reg") down to the deepest subregion
     * level ("reg5").
     */
    private val regionAndSubregionKeys = listOf("reg", "reg2", "reg3", "reg4", "reg5")
    /**
     * The one style layer that is both queried for taps and restyled to highlight selections.
     */
    private val mapLayerIdentifier = "Wine_Regions"

    /** Fragment lifecycle
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit reader and interactor are created here, so they exist before any map or
        // subscription callback registered in onViewCreated can use them.
        activity?.actionBar?.hide()

        regionReader = WineRegionReader(requireContext())
        subscriptionInteractor = SubscriptionInteractor(requireActivity())
        subscriptionInteractor.subscriptionListener = this
        _binding = FragmentMainMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up map and map settings
        mapView = binding.mapView

        // Listeners are registered before the style load starts, so the loaded event cannot be
        // missed.
        mapView?.getMapboxMap()?.let { map -> map.addOnMapClickListener(this) }
        mapView?.getMapboxMap()?.addOnMapLoadedListener(this)

        // Turn off rotation and pitch
        mapView?.let { it.gestures.rotateEnabled = false }
        // Rotation and pitch stay off for everyone; scroll and zoom are toggled later by
        // setUpSubscriptionViews.
        mapView?.let { it.gestures.pitchEnabled = false }

        // Set up map style
        mapView?.getMapboxMap()?.loadStyleUri(getString(R.string.mapbox_style))
    }

    /**
     * Returning true marks the click as handled by this listener.
     */
    override fun onMapClick(point: Point): Boolean {
        checkForRegionsAt(point)
        return true
    }

    /** Queries the map to determine if a region has been tapped.
     *
     * @param point A map coordinate position on the map, converted from the coordinate the user tapped on the screen
     */
    fun checkForRegionsAt(point: Point) {
        // The rendered-feature query works on screen geometry, so the tapped coordinate is
        // converted back to a pixel.
        val screenPoint = mapView?.getMapboxMap()?.pixelForCoordinate(point)
        val geometry = screenPoint?.let { RenderedQueryGeometry(it) }

        // Limits the query to the wine region layer with no extra filter.
        val options = RenderedQueryOptions(listOf(mapLayerIdentifier), null)
        val callback = QueryRenderedFeaturesCallback {
            Log.d("Features callback", "Features tapped " + it.value)
            Log.d("Features callback", "Error message: " + it.error)
            // On a query error the value is null, which selected() treats the same as a tap on
            // empty map.
            selected(it.value)
        }
        if (geometry != null) {
            mapView?.getMapboxMap()?.queryRenderedFeatures(geometry, options, callback)
        }
    }

    /** Handles the selection of a wine region.
     *
     * @param features List of selected features
     */
    private fun selected(features: List<QueriedRenderedFeature>?) {
        // Non-subscribers get no response to taps at all.
        if (subscriptionInteractor.isASubscriber()) {
            // An empty tap clears the selection and level and removes the region card.
            if (features == null || features.size == 0) {
                // User tapped on something other than a region
                currentRegionLevel = 0
                currentlySelectedRegion = null
                dismissRegionBrowser()
            } else {
                // For example, the first tap on a region gives 0 (from null) and tappedOn keeps it
                // at 0; tapping inside it again gives 1, so diveDeeperInto reads "reg2". From 4 it
                // goes to 5, which is past the last key, and the tap after that wraps back to 0.
                currentRegionLevel = when {
                     currentRegionLevel == null -> {
                         0
                     } currentRegionLevel!! < regionAndSubregionKeys.size -> {
                        currentRegionLevel!! + 1
                    } else -> {
                        0
                    }
                }

                // Use the first tapped feature
                val feature = features.first()

                // Only the top-level "reg" name and the country are used for the lookup; deeper
                // names are read later in diveDeeperInto.
                val regionName = feature.queriedFeature.feature.getProperty("reg").asString
                val country = feature.queriedFeature.feature.getProperty("country").asString

                // Fetch the region
                if (regionName is String && country is String) {
                    val fetchedRegion = getRegionFor(regionName, country)
                    Log.d("MainMapFragment", "Fetched region " + fetchedRegion)

                    fetchedRegion?.let {
                        // Show the region info card or dive deeper into the region
                        tappedOn(it, feature.queriedFeature)
                    }
                }
            }
        }
    }

    /** Shows the card view related to the region the user tapped, or dives deeper into it if it is already selected.
     *
     * @param region the region the user tapped
     */
    private fun tappedOn(region: WineRegion, feature: QueriedFeature) {
        // If the tapped polygon lies in the selected region (at its level: after a dive that is a
        // subregion's name), dive deeper into its subregions
        val tappedNames = regionAndSubregionKeys.filter { feature.feature.hasProperty(it) }.map { feature.feature.getProperty(it).asString }
        // Collects the names under every key the tapped polygon has. For example, after diving
        // into a subregion whose name sits under "reg2", tapping a polygon with that "reg2" value
        // dives again.
        if (currentlySelectedRegion?.regionName in tappedNames) {
            Log.d("MainMapFragment", "Diving deeper into " + region.regionName)
            diveDeeperInto(region, feature)
        } else {
            // If the region is new, show highlighting and a card
            Log.d("MainMapFragment", "Selected region named: " + region.regionName)

            // getStyle runs its block once the style is available, so the highlight may be applied
            // after the card is shown.
            mapView?.getMapboxMap()?.getStyle {
                // Show selection polygons
                val layer = it.getLayerAs<FillLayer>(mapLayerIdentifier)
                // Polygons whose "reg" equals the selected name are drawn fully opaque and all
                // others at 0.1, which highlights the selection.
                layer?.fillOpacity(
                    Expression.switchCase {
                        eq {
                            get { literal("reg") }
                            literal(region.regionName)
                        }
                        literal(1.0)
                        literal(0.1)
                    }
                )
            }

            currentlySelectedRegion = region
            // A new selection always restarts at the top key level, whatever selected() set for
            // this tap.
            currentRegionLevel = 0

            // Fetch subregions
            var regionAndSubregions = arrayListOf(region)
            // When there are no subregions (null or empty), the card lists only the region itself;
            // otherwise the region comes first, followed by its subregions.
            val subregions = regionReader.fetchSubregionsFor(region)
            if (subregions != null && subregions.count() > 0) {
                regionAndSubregions = ArrayList(regionAndSubregions + subregions)
            }

            presentRegionCardFor(regionAndSubregions)
        }
    }

    /**
     * Moves the highlight and card one level down. If the tapped polygon lacks the key for the
     * current level, nextKey stays "reg" and the tapped region itself is shown again.
     */
    private fun diveDeeperInto(region: WineRegion, feature: QueriedFeature) {
        var regionToShow = region
        var regionNameToZoom = region.regionName
        val regionKey = "reg"
        var nextKey = regionKey

        // Non-null because diveDeeperInto is only reached from tappedOn after selected() has set
        // currentRegionLevel, and a new selection resets it to 0. Level 0 maps to "reg", and
        // selected() has already advanced the level for this tap, so the first dive reads "reg2".
        val nextLevel = currentRegionLevel!!

        // Get next key at the next level to use to identify the highlighted region
        if (regionAndSubregionKeys.size > nextLevel) {
            val keyToUse = regionAndSubregionKeys[nextLevel]
            if (feature.feature.hasProperty(keyToUse)) {
                nextKey = keyToUse
                Log.d("Region key", "Region key is " + nextKey)
                currentRegionLevel = nextLevel
                // The name under the deeper key becomes both the lookup name and the value matched
                // by the highlight.
                regionNameToZoom = feature.feature.getProperty(nextKey).asString
                val country = feature.feature.getProperty("country").asString

                if (regionNameToZoom is String && country is String) {
                    val fetchedRegion = getRegionFor(regionNameToZoom, country)
                    Log.d("Fetched region", "Fetched region " + fetchedRegion?.regionName)

                    // Assign the new region to the currently selected region
                    fetchedRegion?.let {
                        // If the lookup fails, the previous selection and the tapped top-level
                        // region are kept, but the highlight still uses the deeper name.
                        currentlySelectedRegion = fetchedRegion
                        regionToShow = fetchedRegion
                    }
                } else {
                    Log.d("Did not fetch", "Did not fetch region named " + regionNameToZoom)
                }
            }
        }

        // Show selection polygon for the current region
        mapView?.getMapboxMap()?.getStyle {
            // Show selection polygons
            val layer = it.getLayerAs<FillLayer>(mapLayerIdentifier)
            layer?.fillOpacity(
                Expression.switchCase {
                    eq {
                        // Matches on the key for this level, so only polygons sharing that
                        // subregion name are drawn opaque.
                        get { literal(nextKey) }
                        literal(regionNameToZoom)
                    }
                    literal(1.0)
                    literal(0.1)
                }
            )
        }

        var regionAndSubregions = arrayListOf(regionToShow)

        // Get subregions for the current region
        val subregions = regionReader.fetchSubregionsFor(regionToShow)
        if (subregions != null && subregions.count() > 0) {
            regionAndSubregions = ArrayList(regionAndSubregions + subregions)
        }

        // Present the array of regions again to be stacked with the new, zoomed-in region
        presentRegionCardFor(regionAndSubregions)
    }

    /**
     * Builds the lookup key by joining country and region name and removing all whitespace. For
     * example, "New Zealand" and "Central Otago" give "NewZealandCentralOtago". The lookup uses a
     * fresh reader on the current context, so it requires the fragment to be attached.
     */
    private fun getRegionFor(regionName: String, country: String): WineRegion? {
        val context = requireContext()
        val regionReader = WineRegionReader(context)

        val unformatted = country + regionName
        val formatted = unformatted.filterNot { c -> c.isWhitespace() }

        return regionReader.fetchRegionWith(formatted)
    }

    /**
     * Resets the layer highlight, then removes the card fragment if one is showing.
     */
    private fun dismissRegionBrowser() {
        deselectAllRegions()
        regionBrowser?.let {
            activity?.supportFragmentManager?.beginTransaction()?.let {
                it.remove(regionBrowser!!)?.commit()
            }
        }
        regionBrowser = null
    }

    private fun deselectAllRegions() {
        mapView?.getMapboxMap()?.getStyle {
            // Reset selection polygons
            val layer = it.getLayerAs<FillLayer>(mapLayerIdentifier)
            // A single constant opacity replaces the per-region expression, so every polygon looks
            // the same again.
            layer?.fillOpacity(0.9)
        }
    }

    private fun presentRegionCardFor(regionAndSubregions: ArrayList<WineRegion>) {
        // Both callers always include at least the tapped region, so this check only guards direct
        // calls.
        if (regionAndSubregions.size != 0) {
            // Each call builds a new card fragment and replaces whatever was in the container, so
            // the browser field always refers to the card now on screen.
            regionBrowser = BrowseRegionsFragment.newInstance(regionAndSubregions)
            regionBrowser?.browseRegionsListener = this

            activity?.supportFragmentManager?.beginTransaction()?.let {
                // Enter and exit animations are set for both the forward and the back-stack
                // directions.
                it.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )?.let {
                    regionBrowser?.let { browser ->
                        it.replace(
                            R.id.browseRegionsContainer,
                            browser
                        )
                    }
                }?.commit()
            }
        }
    }

    /** Handle lifecycle events relevant to the map
     */
    override fun onStart() {
        super.onStart()
        // The MapView lifecycle is forwarded by hand from these fragment callbacks.
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        // Clearing the binding after the map is destroyed means later binding reads fail rather
        // than touch a dead view.
        _binding = null
    }

    override fun onMapLoaded(eventData: MapLoadedEventData) {
        // Sets a fixed starting center and a zoom of 3.5 once the map has loaded.
        val mapCenter = Point.fromLngLat(0.5792, 44.836151)
        val cameraPosition = CameraOptions.Builder()
            .center(mapCenter)
            .zoom(3.5)
            .build()
        mapView?.getMapboxMap()?.setCamera(cameraPosition)
        Log.d("Map loaded", "Map loaded event data " + eventData)
        // The subscription gating runs only after the map has loaded, so gesture settings apply to
        // a ready map.
        setUpSubscriptionViews()
    }

    /**
     * Non-subscribers see the subscribe card over the map and cannot pan or zoom. Subscribers get
     * both overlay containers hidden and all of these gestures enabled.
     */
    private fun setUpSubscriptionViews() {
        if (!subscriptionInteractor.isASubscriber()) {
            binding.mapFragmentContainer.visibility = View.VISIBLE
            showSubscribeCard()
            mapView?.let { it.gestures.scrollEnabled = false }
            mapView?.let { it.gestures.pinchToZoomEnabled = false }
            mapView?.let { it.gestures.doubleTapToZoomInEnabled = false }
        } else {
            binding.mapFragmentContainer.visibility = View.GONE
            binding.subscribeCardContainer.visibility = View.GONE
            mapView?.let { it.gestures.scrollEnabled = true }
            mapView?.let { it.gestures.pinchToZoomEnabled = true }
            mapView?.let { it.gestures.doubleTapToZoomInEnabled = true }
        }
    }

    private fun showSubscribeCard() {
        binding.mapFragmentContainer.visibility = View.VISIBLE
        val subscribeCardFragment = SubscribeCardFragment()
        // Routes card taps back to subscribeCardTapped, which opens the paywall.
        subscribeCardFragment.setCardInterface(this)
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.subscribeCardContainer, subscribeCardFragment)?.commit()
    }

    fun showPaywall() {
        startActivity(Intent(activity, BasicPaywallActivity::class.java))
    }

    /* BrowseRegionListener */
    override fun selected(region: WineRegion) {
        val regionIntent = Intent(activity, RegionOverviewActivity::class.java)
        // Passing the region as an extra requires WineRegion to be Parcelable or Serializable.
        regionIntent.putExtra("wineRegion", region)
        startActivity(regionIntent)
    }

    /* BasicPaywallDelegate */
    override fun tappedPurchase(subscriptionId: String) {
        subscriptionInteractor.startPurchasingDiscount()
    }

    override fun tappedX() {
        // Only the overlay is hidden; the scroll and zoom gestures stay as setUpSubscriptionViews
        // left them.
        binding.mapFragmentContainer.visibility = View.GONE
    }

    /* SubscriptionListener */
    override fun finishedFetchingSubscriberStatus() {
    }

    /* SuccessfulPurchaseDelegate */
    override fun purchaseSuccessful() {
        val successfulPurcahseFragment = SuccessfulPurchaseFragment()
        // Setting this fragment as the delegate means dismissing the success screen calls
        // dismissedSuccessfulPurchase here.
        successfulPurcahseFragment.setSuccessfulPurchaseDelegate(this)
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.mapPaywallFragmentContainer, successfulPurcahseFragment)?.commit()
    }

    override fun purchaseUnsuccessful(error: String?) {
        Log.d("MapFragment", "Purchase unsuccessful with error " + error)
        // The paywall activity is started first; the dialog is then built on this fragment's
        // context.
        showPaywall()
        showErrorDialog(error)
    }

    private fun showErrorDialog(error: String?) {
        // A null error gets a generic message instead of the error text.
        if (error != null) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Oops!")
            builder.setMessage("An error occurred: " + error)
                .setPositiveButton(
                    "Ok"
                ) { dialog, which -> dialog.cancel() }
            builder.show()
        } else {
            val build: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            build.setTitle("Uh-oh")
            build.setMessage("An unknown error occurred")
                .setPositiveButton(
                    "Ok"
                ) { dialog, which -> dialog.cancel() }
            build.show()
        }
    }

    override fun dismissedSuccessfulPurchase() {
        binding.mapFragmentContainer.visibility = View.GONE
        // Rerunning the gating lets a new subscriber's gestures and overlays update without
        // reloading the map.
        setUpSubscriptionViews()
    }

    override fun subscribeCardTapped() {
        showPaywall()
    }
}
