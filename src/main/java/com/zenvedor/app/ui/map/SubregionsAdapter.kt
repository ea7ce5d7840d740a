/*
 * Lists the WineRegion entries of a SubregionsBundle as simple text cells, one per region in
 * bundle order. Each cell's background reports a tap through subregionsListener, which
 * RegionOverviewAdapter's subregion row sets to itself before attaching this adapter.
 */
package com.zenvedor.app.ui.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvedor.app.models.mapmodels.SubregionsBundle
import com.zenvedor.app.models.mapmodels.WineRegion
import com.zenvedor.truewine.databinding.SimpleDetailCellItemBinding

class SubregionsAdapter(private val subregionsBundle: SubregionsBundle) :
    RecyclerView.Adapter<SubregionsAdapter.ViewHolder>() {

    /**
     * Stays null until it is set; taps made while it is null are ignored.
     */
    var subregionsListener: RegionDetailsListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SimpleDetailCellItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subregion = subregionsBundle.regions[position]
        holder.bind(subregion)
    }

    override fun getItemCount() = subregionsBundle.regions.size

    /**
     * It is an inner class, so each click reads subregionsListener at tap time rather than at bind
     * time.
     */
    inner class ViewHolder(binding: SimpleDetailCellItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.simpleTextView
        val iconView: ImageView = binding.simpleIconView
        val mainView: View = binding.simpleDetailBackgroundView

        fun bind(subregion: WineRegion) {

            titleView.text = subregion.regionName


            // The whole cell background is the tap target. Rebinding replaces the click handler,
            // so a recycled cell reports its new region.
            mainView.setOnClickListener {
                subregionsListener?.selected(subregion)
            }
        }
    }
}
