/*
 * Shows a fixed list of BlindTastingComponent entries in a RecyclerView, one row per entry, using
 * the DetailWithSimpleListBinding layout. onCreateViewHolder inflates a row without attaching it
 * to the parent, and onBindViewHolder hands the entry at that position to the holder, which puts
 * the type in the category text and the descriptors in the details text.
 */
package com.zenvedor.app.ui.learn.lesson

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvedor.app.models.profilemodels.BlindTastingComponent
import com.zenvedor.truewine.databinding.DetailWithSimpleListBinding

class BlindTastingAdapter(private val blindTastingList: List<BlindTastingComponent>) :
    RecyclerView.Adapter<BlindTastingAdapter.ViewHolder>() {

    inner class ViewHolder(binding: DetailWithSimpleListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val typeTextView: TextView= binding.categoryTextView
        private val listTextView: TextView = binding.detailsTextView

        fun bind(blindTastingComponent: BlindTastingComponent) {
            typeTextView.text = blindTastingComponent.type
            // Descriptors are joined with a comma and space, so "dry" and "oaky" show as "dry,
            // oaky"; an empty list gives empty text.
            listTextView.text = blindTastingComponent.descriptors.joinToString(", ")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DetailWithSimpleListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return blindTastingList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(blindTastingList[position])
    }
}
