/*
 * Lists the conditions in a ConditionsBundle as icon cells. Each cell shows the condition's info
 * text and a round icon loaded from app assets, and a tap hands the Condition to
 * conditionsListener. Each holder owns its own IconPicker, whose result names the asset file.
 * Glide then loads that file into the cell's image view.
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
import com.zenvedor.app.models.mapmodels.Condition
import com.zenvedor.app.models.mapmodels.ConditionsBundle
import com.zenvedor.app.workers.IconPicker
import com.zenvedor.truewine.databinding.RoundIconItemBinding

class RegionConditionsAdapter(private val conditionsBundle: ConditionsBundle) : RecyclerView.Adapter<RegionConditionsAdapter.ViewHolder>() {

    /**
     * Optional. It is read when a cell is tapped, so while it is null, taps do nothing.
     */
    var conditionsListener: RegionConditionsListener? = null

    inner class ViewHolder(binding: RoundIconItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val iconPicker = IconPicker()
        val iconView: ImageView = binding.iconImageView
        val conditionTextView: TextView = binding.conditionTextView
        val mainView: View = binding.iconContainerView

        fun bind(condition: Condition, position: Int) {

            // Set the text label
            conditionTextView.text = condition.info

            // Do the click listener
            mainView.setOnClickListener {
                conditionsListener?.selected(condition)
            }

            // Get and set the icon
            val filePath = "file:///android_asset/iconAssets/" + iconPicker.getIconFor(condition) + ".png"
            val uri: Uri? = Uri.parse(filePath)
            Log.d("trying to get an icon", "The uri is ${uri}")

            if (uri != null) {
                Log.d("Uri is not null", "Attempted to load image")

                // Glide.with uses the view's context, so the load follows that view's lifecycle.
                // The target is the recycled iconView, so loading for a rebind replaces any
                // earlier load into the same view.
                Glide.with(iconView.context)
                    .load(uri)
                    .into(iconView)
            }
        }
    }

    // This creates holders when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RoundIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = conditionsBundle.conditions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(conditionsBundle.conditions[position], position)
    }
}
