/*
 * Renders a mixed list in which String items become title rows and FancyAction items become
 * full-image cards. getItemViewType picks the row kind from each item's runtime class,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the item back to
 * that class. Card taps are reported to the optional listListener, which must be set for any tap
 * to reach the host.
 */
package com.zenvedor.app.ui.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvedor.app.models.profilemodels.FancyAction
import com.zenvedor.truewine.databinding.CourseTitleItemBinding
import com.zenvedor.truewine.databinding.FullImageCardBinding

class ExploreHomeAdapter(
    private val items: ArrayList<Any>
) : RecyclerView.Adapter<ExploreHomeAdapter.BaseViewHolder<*>>() {

    companion object {
        const val VIEW_TYPE_TITLE = 0
        /**
         * Assigned to every FancyAction item; an item that is neither a String nor a FancyAction
         * makes getItemViewType throw IllegalArgumentException.
         */
        const val VIEW_TYPE_MAP = 1
    }

    var listListener: ListListener? = null

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_TITLE -> {
                // The cast holds because the view type was derived from this same item being a
                // String.
                val title = items[position] as String
                (holder as HeaderViewHolder).bind(title)
            }
            VIEW_TYPE_MAP -> {
                val data = items[position] as FancyAction
                (holder as FancyActionViewHolder).bind(data.actionTitle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val binding =
                    CourseTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                // Every view type other than the title code gets a card, and getItemViewType only
                // produces the two codes.
                val binding =
                    FullImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FancyActionViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> VIEW_TYPE_TITLE
            is FancyAction -> VIEW_TYPE_MAP
            else -> throw IllegalArgumentException("Invalid type of data at position $position")
        }
    }

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class HeaderViewHolder(binding: CourseTitleItemBinding) : BaseViewHolder<String>(binding.root) {
        val titleTextView: TextView = binding.courseTitleTextView

        override fun bind(item: String) {
            titleTextView.text = item
        }
    }

    inner class FancyActionViewHolder(binding: FullImageCardBinding) : BaseViewHolder<String>(binding.root) {
        val cardView: View = binding.cardImageView

        init {
            cardView.setOnClickListener {
                // Reports a new FancyAction titled Map rather than the bound item, so the listener
                // learns only that a card was tapped; with no listener set, the tap is dropped.
                listListener?.selected(FancyAction("Map"))
            }
        }

        override fun bind(item: String) {
            // The card is static; nothing to bind
        }
    }
}
