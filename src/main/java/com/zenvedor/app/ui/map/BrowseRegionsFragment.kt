/*
 * Hosts a page-snapping, horizontally scrolling list of region cards. newInstance puts the region
 * list in the arguments as a serialized ArrayList, and onCreate reads it back before the view is
 * built. Card taps flow from BrowseRegionsAdapter into selected, which passes the region on to
 * browseRegionsListener if the host has set one.
 */
package com.zenvedor.app.ui.map

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.mapbox.android.gestures.Utils
import com.zenvedor.app.models.mapmodels.WineRegion
import com.zenvedor.truewine.databinding.FragmentBrowseRegionsBinding

private const val ARG_WINE_REGIONS = "wineRegions"

class BrowseRegionsFragment : Fragment(), RegionCardInterface {
    private var _binding: FragmentBrowseRegionsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set only when arguments were supplied, so the fragment must be built with newInstance.
     */
    private lateinit var wineRegions: ArrayList<WineRegion>
    var browseRegionsListener: BrowseRegionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            wineRegions = it.getSerializable(ARG_WINE_REGIONS) as ArrayList<WineRegion>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowseRegionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureRecyclerView()
    }

    private fun configureRecyclerView() {
        val context: Context? = activity
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        // Screen width in pixels comes from system resources, not from this fragment's window.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels

        // Width is the screen minus four 16dp margins: at 1080px wide and 3x density, 16dp is
        // 48px, so 1080 - 192 = 888px.
        binding.browseRegionsRecyclerView.layoutParams.width =
            (screenWidth - (Utils.dpToPx(16f) * 4)).toInt()

        val adapter = BrowseRegionsAdapter(wineRegions)

        // A fling settles on exactly one card, giving page-by-page browsing.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.browseRegionsRecyclerView)
        // Card taps from the adapter arrive at this fragment's selected.
        adapter.listener = this
        binding.browseRegionsRecyclerView.adapter = adapter
        binding.browseRegionsRecyclerView.layoutManager = linearLayoutManager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The tap is only forwarded; if no listener is set, it is just logged.
     */
    override fun selected(region: WineRegion) {
        Log.d("Region selected", "Reached region browser")

        browseRegionsListener?.let {
            it.selected(region)
        }

    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param regions List of wine regions to represent in the browser
         * @return A new instance of fragment BrowseRegionsFragment.
         */
        @JvmStatic
        fun newInstance(regions: ArrayList<WineRegion>) =
            BrowseRegionsFragment().apply {
                // The list travels in the arguments, so it survives fragment recreation.
                arguments = Bundle().apply {
                    putSerializable(ARG_WINE_REGIONS, regions)
                }
            }
    }
}
