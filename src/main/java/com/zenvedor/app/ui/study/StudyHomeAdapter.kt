/*
 * Shows a scrolling list that mixes section titles and tappable topic cards, choosing the row kind
 * from each element's runtime type. getItemViewType maps a String to a title row and a
 * StudyTopicItem to a card, and throws for anything else. onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the element and calls bind. Card taps read the topic back
 * from the shared studyList by the holder's current position and pass it to listListener. Each
 * card loads its picture from the app assets and dims topics that are locked.
 */
package com.zenvedor.app.ui.study

import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvedor.app.models.studymodels.StudyTopicItem
import com.zenvedor.app.ui.explore.ListListener
import com.zenvedor.truewine.databinding.CardWithImageItemBinding
import com.zenvedor.truewine.databinding.CourseTitleItemBinding
import java.io.IOException
import java.io.InputStream

/**
 * getItemViewType, onBindViewHolder and the click handler all index this same list, so it may hold
 * only String and StudyTopicItem elements.
 */
class StudyHomeAdapter(private val studyList: ArrayList<Any>) :
    RecyclerView.Adapter<StudyHomeAdapter.BaseViewHolder<*>>() {

    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_PRACTICE_TOPIC = 1
    }

    /**
     * Receives the tapped StudyTopicItem; while it is null, taps on cards do nothing.
     */
    var listListener: ListListener? = null

    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    inner class HeaderViewHolder(binding: CourseTitleItemBinding) : BaseViewHolder<String>(binding.root) {
        val titleTextView: TextView = binding.courseTitleTextView

        override fun bind(item: String) {
            titleTextView.text = item
        }
    }

    inner class CardWithImageViewHolder(binding: CardWithImageItemBinding) : BaseViewHolder<StudyTopicItem>(binding.root) {

        val imageView: ImageView = binding.detailImageView
        val actionTextView: TextView = binding.cardTextView
        val cardView: View = binding.cardBackgroundImageView

        init {
            // The listener is attached once per holder rather than in bind, so it looks up its
            // item at click time instead of keeping a reference to an earlier bound topic.
            cardView.setOnClickListener { topicSelected() }
        }

        private fun topicSelected() {
            val topic = studyList[absoluteAdapterPosition] as StudyTopicItem
            listListener?.selected(topic)
        }

        override fun bind(item: StudyTopicItem) {
            val assetManager = imageView.context.assets

            Log.e("StudyHomeAdapter", "Attempting to load image: ${item.imageName.lowercase()} with any known extension")

            // Order decides the winner: for an imageName of "LookingAtWine", "lookingatwine.png"
            // is tried before "lookingatwine.jpg".
            val extensions = arrayOf(".png", ".jpg")
            var inputStream: InputStream? = null

            // Use the first extension for which the asset opens
            for (extension in extensions) {
                // AssetManager.open throws IOException for a missing asset, and catching it lets
                // the loop go on to the next extension.
                try {
                    inputStream = assetManager.open(item.imageName.lowercase() + extension)
                    if (inputStream != null) {
                        break
                    }
                } catch (e: IOException) {
                    Log.d("StudyHomeAdapter", "Error loading image: $e")
                }
            }

            // When no extension matches, the recycled ImageView is cleared and the log records the
            // miss.
            if (inputStream != null) {
                // The stream is closed only after decoding, because decodeStream reads from it.
                val bitmap = BitmapFactory.decodeStream(inputStream)
                imageView.setImageBitmap(bitmap)
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                imageView.setImageDrawable(null)
                Log.e("StudyHomeAdapter", "Image not found: ${item.imageName.lowercase()} with any known extension")
            }

            // Both branches set alpha, colour and text because holders are recycled; skipping one
            // would carry the dimmed or bright look over from the previously bound topic.
            if (item.isLocked) {
                imageView.alpha = 0.5f
                actionTextView.setTextColor(Color.GRAY)
                actionTextView.text = "${item.topic} * Subscribe to unlock"
            } else {
                imageView.alpha = 1.0f
                actionTextView.setTextColor(Color.BLACK)
                actionTextView.text = item.topic
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_TITLE -> {
                val binding = CourseTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            else -> {
                val binding = CardWithImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardWithImageViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = studyList[position]
        // The type is computed again from the item, so each cast matches the holder that
        // onCreateViewHolder built for that type.
        when (getItemViewType(position)) {
            VIEW_TYPE_TITLE -> (holder as HeaderViewHolder).bind(item as String)
            VIEW_TYPE_PRACTICE_TOPIC -> (holder as CardWithImageViewHolder).bind(item as StudyTopicItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, "Study" gives 0 and a StudyTopicItem gives 1.
        return when (studyList[position]) {
            is String -> VIEW_TYPE_TITLE
            is StudyTopicItem -> VIEW_TYPE_PRACTICE_TOPIC
            else -> throw IllegalArgumentException("Invalid type of data at position $position")
        }
    }

    override fun getItemCount() = studyList.size
}
