/*
 * Renders each WineRegion as a region card showing the country in upper case, the region name, and
 * four wine-style plus four region icon slots. Icon names come from IconPicker and are loaded by
 * Glide from PNG files in the app's assets. A card tap goes to listener, which
 * BrowseRegionsFragment sets to itself and forwards to its BrowseRegionListener.
 */
package com.zenvedor.app.ui.map

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvedor.app.models.mapmodels.WineRegion
import com.zenvedor.app.workers.IconPicker
import com.zenvedor.truewine.databinding.RegionCardItemBinding
import java.util.Locale

class BrowseRegionsAdapter(private val wineRegions: List<WineRegion>) :
    RecyclerView.Adapter<BrowseRegionsAdapter.ViewHolder>() {

    /**
     * While null, card taps do nothing.
     */
    var listener: RegionCardInterface? = null

    inner class ViewHolder(binding: RegionCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder creates its own IconPicker rather than sharing one across the adapter.
         */
        val iconPicker = IconPicker()

        val cardView: View = binding.regionCardView
        val countryTextView: TextView = binding.countryTextView
        val regionTextView: TextView = binding.regionTextView
        /**
         * List order, not the view names, decides slot order: wineStyleIconView is the second
         * slot.
         */
        val wineIconViews: ArrayList<ImageView> = arrayListOf(
            binding.wineStyleIconView1,
            binding.wineStyleIconView,
            binding.wineStyleIconView3,
            binding.wineStyleIconView4
        )
        val regionIconViews: ArrayList<ImageView> = arrayListOf(
            binding.regionIconView1,
            binding.regionIconView2,
            binding.regionIconView3,
            binding.regionIconView4
        )

        fun bind(wineRegion: WineRegion, position: Int) {
            // The click listener is replaced on every bind, so a recycled card reports the region
            // it shows now.
            cardView.setOnClickListener { listener?.selected(wineRegion) }
            // Upper-casing uses the device's default locale.
            countryTextView.text = wineRegion.country.uppercase(Locale.getDefault())
            regionTextView.text = wineRegion.regionName

            populateIconsWith(wineRegion)
        }

        private fun populateIconsWith(wineRegion: WineRegion) {
            // Every slot is cleared first, so a recycled card whose new region has fewer icons
            // keeps none of the previous region's.
            (wineIconViews + regionIconViews).forEach { Glide.with(it.context).clear(it) }
            // The returned names set both how many slots are filled and which files load; an empty
            // list leaves all four wine slots blank.
            val wineStyleIcons = iconPicker.getWineTypeIconsFor(wineRegion)

            if (wineStyleIcons.size > 0) {
                Log.d("Wine style icons!", "Here are the icons $wineStyleIcons")
                // The index picks the view slot, and the value names a PNG under
                // assets/iconAssets.
                for ((index, iconName) in wineStyleIcons.withIndex()) {
                    val wineIconImageView = wineIconViews[index]

                    val iconUri = Uri.parse("file:///android_asset/iconAssets/$iconName.png")
                    Log.d("We created the URI", "Amd here it is $iconUri")
                    iconUri?.let {
                        Log.d("Uri is not null", "Attempted to load image")
                        Glide.with(wineIconImageView.context)
                            .load(iconUri)
                            .into(wineIconImageView)
                    }
                }
            }

            // Region icons fill their own four slots the same way, independent of the wine-style
            // icons.
            val regionIcons = iconPicker.getRegionCardIconsFor(wineRegion)

            if (regionIcons.size > 0) {
                for ((index, iconName) in regionIcons.withIndex()) {
                    val regionIconImageView = regionIconViews[index]

                    val iconUri = Uri.parse("file:///android_asset/iconAssets/$iconName.png")
                    iconUri?.let {
                        Log.d("Uri is not null", "Attempted to load image")
                        Glide.with(regionIconImageView.context)
                            .load(iconUri)
                            .into(regionIconImageView)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RegionCardItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Adapter positions map directly onto the list order of wineRegions.
        holder.bind(wineRegions[position], position)
    }

    override fun getItemCount() = wineRegions.size
}
