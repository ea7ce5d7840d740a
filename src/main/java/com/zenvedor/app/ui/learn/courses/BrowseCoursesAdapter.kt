/*
 * Feeds a RecyclerView a mixed list in which each element's runtime class picks its row. A
 * ScreenTitleModel becomes a large title, a String becomes a section header, and a
 * CourseOverviewModel becomes a course card. getItemViewType maps the class to a constant,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder casts both holder and
 * item using the same constant, so the three must stay in step. Course cards load their picture
 * from the app assets, dim it for non-subscribers outside "Basics", show a check mark for finished
 * courses, and forward taps to browseCoursesListener.
 */
package com.zenvedor.app.ui.learn.courses

import android.app.Activity
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.CourseOverviewModel
import com.zenvedor.app.models.profileModels.ScreenTitleModel
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.truewine.databinding.BrowseCourseItemBinding
import com.zenvedor.truewine.databinding.CourseTitleItemBinding
import com.zenvedor.truewine.databinding.SectionTitleItemBinding
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * Items are read by position straight from listItems, so the list's order and size define the
 * rows.
 */
class BrowseCoursesAdapter(val activity: Activity, private val listItems: ArrayList<Any>) : RecyclerView.Adapter<BrowseCoursesAdapter.BaseViewHolder<*>>() {

    companion object {
        const val VIEW_TYPE_SCREEN_TITLE = 0
        const val VIEW_TYPE_CATEGORY_TITLE = 1
        const val VIEW_TYPE_COURSE_BUNDLE = 2
    }

    /**
     * Receives course taps; while null, taps are ignored.
     */
    var browseCoursesListener: BrowseCoursesListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            VIEW_TYPE_SCREEN_TITLE -> {
                val binding = CourseTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ScreenTitleViewHolder(binding)
            }
            VIEW_TYPE_CATEGORY_TITLE -> {
                val binding = SectionTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubtitleViewHolder(binding)
            }
            else -> {
                val binding = BrowseCourseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CourseViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_SCREEN_TITLE -> (holder as ScreenTitleViewHolder).bind((listItems[position] as ScreenTitleModel).title)
            VIEW_TYPE_CATEGORY_TITLE -> (holder as SubtitleViewHolder).bind(listItems[position] as String)
            else -> (holder as CourseViewHolder).bind(listItems[position] as CourseOverviewModel)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other element class throws, so listItems may hold only these three kinds.
        return when (listItems[position]) {
            is ScreenTitleModel -> VIEW_TYPE_SCREEN_TITLE
            is String -> VIEW_TYPE_CATEGORY_TITLE
            is CourseOverviewModel -> VIEW_TYPE_COURSE_BUNDLE
            else -> throw IllegalArgumentException("Invalid type of data at position $position")
        }
    }


    override fun getItemCount(): Int {
        return listItems.size
    }


    abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }


    inner class SubtitleViewHolder(binding: SectionTitleItemBinding) : BaseViewHolder<String>(binding.root) {
        /**
         * Each holder builds its own SubscriptionInteractor, and subscription status is asked
         * again on every bind.
         */
        val subscriptionInteractor: SubscriptionInteractor = SubscriptionInteractor(activity)
        val sectionTitleTextView: TextView = binding.sectionTitleTextView

        override fun bind(item: String) {
            sectionTitleTextView.textSize = 12F
            val itemTitle: String = item.uppercase(Locale.getDefault())
            if (!subscriptionInteractor.isASubscriber()) {
                // Compared after uppercasing, so "Basics" and "basics" both match; every other
                // header gets the subscribe suffix for non-subscribers.
                if (itemTitle != "BASICS") {
                    sectionTitleTextView.text = "$itemTitle · SUBSCRIBE FOR ACCESS"
                }
                else {
                    sectionTitleTextView.text = itemTitle
                }
            }
            else {
                sectionTitleTextView.text = itemTitle
            }
        }
    }



    inner class ScreenTitleViewHolder(binding: CourseTitleItemBinding) : BaseViewHolder<String>(binding.root) {
        val titleTextView: TextView = binding.courseTitleTextView

        init {
            titleTextView.textSize = 24F
        }

        override fun bind(item: String) {
            titleTextView.text = item
        }
    }


    inner class CourseViewHolder(binding: BrowseCourseItemBinding) : BaseViewHolder<CourseOverviewModel>(binding.root) {
        val imageView: ImageView = binding.courseImageView
        val courseNameTextView: TextView = binding.browseCourseNameTextView
        val checkmarkView: ImageView = binding.greenCheckImageView
        val subscriptionInteractor: SubscriptionInteractor = SubscriptionInteractor(activity)
        val shadowView: View = binding.shadowView


        init {
            binding.browseCourseContainerView.setOnClickListener { courseTapped() }
        }


        fun courseTapped() {
            // The position is read at tap time, so the item under the card now is used; non-course
            // items are skipped.
            val selectedCourse = listItems[absoluteAdapterPosition]
            if (selectedCourse is CourseOverviewModel) {
                browseCoursesListener?.selected(selectedCourse)
            }
        }


        override fun bind(item: CourseOverviewModel) {
            courseNameTextView.text = item.title
            // Reset on each bind because holders are recycled; made visible again at the end only
            // for finished courses.
            checkmarkView.visibility = View.GONE

            val assetManager = activity.applicationContext.assets
            val extensions = arrayOf(".png", ".jpg")
            var inputStream: InputStream? = null

            Log.d("BrowseCouseAdapter", "Attempting to load image named ${item.imageName?.lowercase()}")

            // Tries ".png" first, then ".jpg", and stops at the first file that opens. Example:
            // imageName "Merlot" tries "merlot.png", then "merlot.jpg". A null imageName
            // interpolates as "null".
            for (extension in extensions) {
                try {
                    inputStream = assetManager.open("${item.imageName?.lowercase()}$extension")
                    if (inputStream != null) break
                } catch (e: IOException) {
                    // Log the exception to the console if the file is not found
                    Log.d("BrowseCoursesAdapter", "Error loading image: $e")
                }
            }

            // Still null only if neither extension opened, in which case the bundled drawable is
            // shown instead.
            if (inputStream != null) {
                val bitmap = BitmapFactory.decodeStream(inputStream)
                imageView.setImageBitmap(bitmap)
                // Closed after decoding; a failed close only prints the stack trace and does not
                // affect the shown image.
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                Log.e("BrowseCoursesAdapter", "Image not found: ${item.imageName?.lowercase()} with any known extension")
                imageView.setImageResource(R.drawable.swirl_sniff_smell)  // Use a default image resource
            }

            imageView.clipToOutline = true

            // Matches "Basics" exactly and case-sensitively, unlike the header check. Both
            // branches set alpha and shadow, so a recycled holder never keeps a previous course's
            // dimming.
            if (item.category != "Basics" && !subscriptionInteractor.isASubscriber()) {
                imageView.alpha = 0.2F
                shadowView.visibility = View.GONE
            }
            else {
                imageView.alpha = 1F
                shadowView.visibility = View.VISIBLE
            }

            // A new CourseInteractor is made per bind to ask whether this courseId was finished.
            val courseInteractor: CourseInteractor = CourseInteractor(activity)
            if (courseInteractor.hasFinished(item.courseId)) {
                checkmarkView.visibility = View.VISIBLE
            }
        }
    }
}
