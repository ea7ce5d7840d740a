/*
 * Shows each variety in a VarietiesBundle as a text row in a RecyclerView and reports taps on
 * those rows. The bundle's varieties list sets both the row count and which variety each position
 * binds. A tapped row passes its Variety to varietiesListener, which the owner assigns after the
 * adapter is built.
 */
package com.zenvedor.app.ui.map

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvedor.app.models.mapmodels.VarietiesBundle
import com.zenvedor.app.models.mapmodels.Variety
import com.zenvedor.truewine.databinding.VarietyCellItemBinding

class KeyVarietiesAdapter(private val keyVarieties: VarietiesBundle) :
    RecyclerView.Adapter<KeyVarietiesAdapter.ViewHolder>() {

    /**
     * Optional. While it is null, taps do nothing. It is read when a tap happens, so a listener
     * set after rows are bound still receives taps.
     */
    var varietiesListener: RegionDetailsListener? = null

    inner class ViewHolder(binding: VarietyCellItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val textView: TextView = binding.keyVarietyTextView

        fun bind(variety: Variety, position: Int) {

            textView.text = variety.name
            itemView.setOnClickListener {
                varietiesListener?.selected(variety)
            }

        }
    }

    // This creates holders when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VarietyCellItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = keyVarieties.varieties.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(keyVarieties.varieties[position], position)
    }
}
