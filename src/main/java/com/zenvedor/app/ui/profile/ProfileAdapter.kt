/*
 * Renders a mixed list of profile rows in a RecyclerView, choosing each row's layout from the
 * runtime class of its element. getItemViewType maps each element to one of five view-type codes,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts the same
 * element back to its class and passes its text or detail to bind. Taps on action rows become
 * SimpleAction, FancyAction or SimpleCardAction objects and go to profileListener, which must be
 * set for taps to be reported.
 */
package com.zenvedor.app.ui.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.models.profilemodels.FancyAction
import com.zenvedor.app.models.profilemodels.ProfileDetail
import com.zenvedor.app.models.profilemodels.SimpleAction
import com.zenvedor.app.models.profilemodels.SimpleCardAction
import com.zenvedor.truewine.databinding.CourseTitleItemBinding
import com.zenvedor.truewine.databinding.FancyCardActionItemBinding
import com.zenvedor.truewine.databinding.ProfileDetailItemBinding
import com.zenvedor.truewine.databinding.SimpleActionItemBinding
import com.zenvedor.truewine.databinding.SimpleCardWithIconItemBinding

/**
 * Elements are read by position on demand, so changing profileInfo after attaching needs a notify
 * call before the RecyclerView shows it.
 */
class ProfileAdapter(private val profileInfo: ArrayList<Any>) : RecyclerView.Adapter<ProfileAdapter.BaseViewHolder<*>>() {

    /**
     * getItemViewType, onCreateViewHolder and onBindViewHolder must agree on each code, or a
     * holder cast fails.
     */
    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_SIMPLE_ACTION = 1
        const val VIEW_TYPE_FANCY_ACTION = 2
        const val VIEW_TYPE_CARD_ACTION = 3
        const val VIEW_TYPE_PROFILE_DETAIL = 4
    }

    /**
     * While null, taps are dropped silently because of the safe calls.
     */
    var profileListener:ProfileListener? = null

    /**
     * Gives onCreateViewHolder one return type while each holder binds its own item type; callers
     * cast to the concrete holder before calling bind.
     */
    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class HeaderViewHolder(binding: CourseTitleItemBinding) : BaseViewHolder<String>(binding.root) {
        val titleTextView: TextView = binding.courseTitleTextView

        override fun bind(item: String) {
            titleTextView.text = item
        }
    }

    inner class SimpleActionViewHolder(binding: SimpleActionItemBinding) : BaseViewHolder<String>(binding.root) {
        val actionTitleTextView: TextView = binding.simpleActionTextView
        override fun bind(item: String) {
            actionTitleTextView.text = item
            // The listener is set again on each bind, so a recycled holder reports the title of
            // the row it now shows, not the one it showed before.
            actionTitleTextView.setOnClickListener {
                profileListener?.selected(SimpleAction(item))
            }
        }
    }


    inner class SimpleCardActionWithIconViewHolder(binding: SimpleCardWithIconItemBinding): BaseViewHolder<String>(binding.root){
        val actionTitleTextView: TextView = binding.messageTextView
        /**
         * Set once at creation, so the reported action always carries the title See Certification,
         * whatever text bind puts in the row; ProfileFragment dispatches on the class alone, so
         * the title does not change where the tap leads.
         */
        init {
            actionTitleTextView.setOnClickListener {
                profileListener?.selected(SimpleCardAction("See Certification"))
            }
        }
        override fun bind(item: String) {
            actionTitleTextView.text = item
        }
    }


    inner class ProfileDetailViewHolder(binding: ProfileDetailItemBinding): BaseViewHolder<ProfileDetail>(binding.root){
        val typeTextView: TextView  = binding.simpleTextView
        val balanceTextView: TextView = binding.numberTextView
        val iconView: ImageView = binding.iconView
        override fun bind(item: ProfileDetail) {
            typeTextView.text = item.type
            balanceTextView.text = item.info.toString()

            // The icon is chosen by exact match: a type of Corks shows the cork icon, and any
            // other value, including corks in lower case, shows the xp icon.
            if(item.type == "Corks"){
                iconView.setImageResource(R.drawable.cork_icon)
            }else{
                iconView.setImageResource(R.drawable.xp_icon)
            }
        }
    }
    inner class FancyActionViewHolder(binding: FancyCardActionItemBinding) : BaseViewHolder<String>(binding.root) {
        val actionTextView: TextView = binding.fancyActionTextView
        val cardView: View = binding.actionCardImageView

        /**
         * Only the card view is clickable, and it always reports the title Become a subscriber,
         * whatever text is bound.
         */
        init {
            cardView.setOnClickListener {
                profileListener?.selected(FancyAction("Become a subscriber"))
            }
        }

        override fun bind(item: String) {
            actionTextView.text = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val binding = CourseTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_SIMPLE_ACTION -> {
                val binding = SimpleActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleActionViewHolder(binding)
            }
            VIEW_TYPE_FANCY_ACTION -> {
                val binding = FancyCardActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FancyActionViewHolder(binding)
            }
            VIEW_TYPE_CARD_ACTION -> {
                val binding = SimpleCardWithIconItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleCardActionWithIconViewHolder(binding)
            }
            VIEW_TYPE_PROFILE_DETAIL -> {
                val binding = ProfileDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ProfileDetailViewHolder(binding)
            }
            else -> {
                val binding = SimpleActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleActionViewHolder(binding)
            }
        }
    }

    /**
     * The type is recomputed from the element, the same source that chose the holder, so each cast
     * matches; for action rows only the actionTitle string reaches the holder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_TITLE -> (holder as HeaderViewHolder).bind(profileInfo[position] as String)
            VIEW_TYPE_SIMPLE_ACTION -> (holder as SimpleActionViewHolder).bind((profileInfo[position] as SimpleAction).actionTitle)
            VIEW_TYPE_FANCY_ACTION -> (holder as FancyActionViewHolder).bind((profileInfo[position] as FancyAction).actionTitle)
            VIEW_TYPE_CARD_ACTION -> (holder as SimpleCardActionWithIconViewHolder).bind((profileInfo[position] as SimpleCardAction).actionTitle)
            VIEW_TYPE_PROFILE_DETAIL -> (holder as ProfileDetailViewHolder).bind((profileInfo[position] as ProfileDetail))
        }
    }

    /**
     * For example, Profile, a FancyAction and two SimpleActions yield types 0, 2, 1, 1; any other
     * class throws IllegalArgumentException during layout, not when the list is built.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = profileInfo[position]) {
            is String -> VIEW_TYPE_TITLE
            is SimpleAction -> VIEW_TYPE_SIMPLE_ACTION
            is FancyAction -> VIEW_TYPE_FANCY_ACTION
            is SimpleCardAction -> VIEW_TYPE_CARD_ACTION
            is ProfileDetail -> VIEW_TYPE_PROFILE_DETAIL
            else -> throw IllegalArgumentException("Invalid type of data at position $position")
        }
    }

    override fun getItemCount(): Int {
        return profileInfo.size
    }
}
