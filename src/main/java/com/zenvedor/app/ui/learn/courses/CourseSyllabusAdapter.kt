/*
 * Shows a course syllabus as one mixed RecyclerView list built from a flat ArrayList<Any>. The
 * list holds course titles as plain Strings, unit titles, lessons, the current lesson, a timed
 * break row and an action row. getItemViewType maps each element's runtime class to a view-type
 * constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts both the
 * element and the holder back to concrete types, so those three methods must stay in step. Taps go
 * to the optional syllabusListener, and the break row runs its own CountDownTimer, which restarts
 * on every bind.
 */
package com.zenvedor.app.ui.learn.courses

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.CurrentLessonViewModel
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.LessonViewModel
import com.zenvedor.app.models.learnmodels.TortureBreakViewModel
import com.zenvedor.app.models.learnmodels.UnitTitleModel
import com.zenvedor.app.models.profilemodels.SimpleAction
import com.zenvedor.app.workers.ChallengeInteractor
import com.zenvedor.truewine.databinding.CourseTitleItemBinding
import com.zenvedor.truewine.databinding.CurrentLessonSyllabusItemBinding
import com.zenvedor.truewine.databinding.LessonInSyllabusItemBinding
import com.zenvedor.truewine.databinding.SimpleActionItemBinding
import com.zenvedor.truewine.databinding.TortureBreakSyllabusItemBinding
import com.zenvedor.truewine.databinding.UnitTitleItemBinding

import java.util.ArrayList
import java.util.Locale

/**
 * syllabus is stored by reference and this class has no method that changes it, so a caller that
 * edits the list must also call one of the adapter's notify methods.
 */
class CourseSyllabusAdapter(val activity: Activity, private val syllabus: ArrayList<Any>) :
        RecyclerView.Adapter<CourseSyllabusAdapter.BaseViewHolder<*>>() {
    /**
     * The values only need to be distinct; VIEW_TYPE_LESSON has no branch of its own in
     * onCreateViewHolder and is handled by the else branch there.
     */
    companion object {
        const val VIEW_TYPE_COURSE_TITLE = 0
        const val VIEW_TYPE_UNIT_TITLE = 1
        const val VIEW_TYPE_CURRENT_LESSON = 2
        const val VIEW_TYPE_LESSON = 3
        const val VIEW_TYPE_TORTURE_BREAK = 4
        const val VIEW_TYPE_ACTION = 5
    }

    /**
     * Nullable, and every tap handler calls it with ?., so taps made before a listener is set are
     * dropped.
     */
    var syllabusListener: CourseSyllabusListener? = null

    /**
     * The else branch covers VIEW_TYPE_LESSON (3) as well as any other number.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        VIEW_TYPE_COURSE_TITLE -> {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            CourseTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                TitleViewHolder(binding)
            }
        }
        VIEW_TYPE_UNIT_TITLE -> {
            UnitTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                UnitTitleViewHolder(binding)
            }
        }
        VIEW_TYPE_CURRENT_LESSON -> {
            CurrentLessonSyllabusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                CurrentLessonViewHolder(binding)
            }
        }
        VIEW_TYPE_TORTURE_BREAK -> {
            TortureBreakSyllabusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                TortureBreakViewHolder(binding)
            }
        }
        VIEW_TYPE_ACTION -> {
            SimpleActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                SimpleActionItemViewHolder(binding)
            }
        }
        else -> {
            LessonInSyllabusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
                LessonViewHolder(binding)
            }
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder agreeing for this position; a
     * mismatched element or holder throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_COURSE_TITLE -> {
                val title = syllabus[position] as String
                (holder as TitleViewHolder).bind(title)
            }
            VIEW_TYPE_UNIT_TITLE -> {
                val unitTitleModel = syllabus[position] as UnitTitleModel
                (holder as UnitTitleViewHolder).bind(unitTitleModel)
            }
            VIEW_TYPE_CURRENT_LESSON -> {
                val currentLessonViewModel = syllabus[position] as CurrentLessonViewModel
                (holder as CurrentLessonViewHolder).bind(currentLessonViewModel)
            }
            VIEW_TYPE_LESSON -> {
                val lessonViewModel = syllabus[position] as LessonViewModel
                (holder as LessonViewHolder).bind(lessonViewModel)
            }
            VIEW_TYPE_TORTURE_BREAK -> {
                val tortureBreakViewModel = syllabus[position] as TortureBreakViewModel
                (holder as TortureBreakViewHolder).bind(tortureBreakViewModel)
            }
            VIEW_TYPE_ACTION -> {
                // Only the title text reaches the holder, whose click handler does not depend on
                // which SimpleAction is shown.
                val simpleAction = syllabus[position] as SimpleAction
                (holder as SimpleActionItemViewHolder).bind(simpleAction.actionTitle)
            }
        }
    }

    /**
     * Any element that is not one of these six classes throws IllegalArgumentException as soon as
     * RecyclerView asks for its type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (syllabus[position]) {
            is String -> VIEW_TYPE_COURSE_TITLE
            is UnitTitleModel -> VIEW_TYPE_UNIT_TITLE
            is LessonViewModel -> VIEW_TYPE_LESSON
            is CurrentLessonViewModel -> VIEW_TYPE_CURRENT_LESSON
            is TortureBreakViewModel -> VIEW_TYPE_TORTURE_BREAK
            is SimpleAction -> VIEW_TYPE_ACTION
            else -> throw IllegalArgumentException("Invalid type of data at position $position")
        }
    }

    override fun getItemCount(): Int = syllabus.size

    /**
     * The in-variance of T lets BaseViewHolder<*> stand for every holder below; onBindViewHolder
     * still casts to the concrete holder before calling bind.
     */
    abstract class BaseViewHolder<in T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }

    /**
     * Inner holders can read the adapter's syllabus and syllabusListener.
     */
    inner class TitleViewHolder(binding: CourseTitleItemBinding) : BaseViewHolder<String>(binding.root) {
        val titleTextView: TextView = binding.courseTitleTextView

        override fun bind(item: String) {
            // Bind data to the TextView
            titleTextView.text = item
        }

        init {
            // TextView.setTextSize(float) takes sp. It is set once in init because the size is the
            // same for every title row.
            titleTextView.textSize = 24F
        }
    }

    inner class SimpleActionItemViewHolder(binding: SimpleActionItemBinding) : BaseViewHolder<String>(binding.root) {
        val simpleActionTextView: TextView = binding.simpleActionTextView
        override fun bind(item: String) {
            // Bind data to the view
            simpleActionTextView.text = item
            // The lambda reads no item, so every action row reports selectedSeeAllCourses.
            simpleActionTextView.setOnClickListener {
                actionTapped()
            }
        }

        fun actionTapped() {
            syllabusListener?.selectedSeeAllCourses()
        }
    }

    inner class CurrentLessonViewHolder(binding: CurrentLessonSyllabusItemBinding) :
            BaseViewHolder<CurrentLessonViewModel>(binding.root) {
        val titleTextView: TextView = binding.currentLessonTextView
        val lessonTypeTextView: TextView = binding.currentLessonTypeTextView
        val topLine: View = binding.currentLessonTopLine
        val bottomLine: View = binding.currentLessonBottomLine
        val lessonImageView: ImageView = binding.currentLessonImageView
        val actionTextView: TextView = binding.startLessonActionTextView

        init {
            // Clips the image to the view's outline, so a shaped background also shapes the
            // picture.
            lessonImageView.clipToOutline = true
            actionTextView.setBackgroundResource(R.drawable.solid_rounded_purple)
            binding.statusIconView.setBackgroundResource(R.drawable.empty_green_check)
            // The click is wired once in init; viewTapped looks the item up at tap time, so a
            // recycled holder reports the row it currently shows.
            binding.currentLessonView.setOnClickListener {
                viewTapped()
            }
        }

        private fun viewTapped() {
            // absoluteAdapterPosition is NO_POSITION (-1) while a row is being removed or before
            // layout. getOrNull returns null for it, so such a tap is ignored, and the type check
            // skips an item that has changed under the holder.
            syllabus.getOrNull(absoluteAdapterPosition)?.let { item ->
                if (item is CurrentLessonViewModel) {
                    syllabusListener?.selectedCurrentLesson(item)
                }
            }
        }

        override fun bind(item: CurrentLessonViewModel) {
            // Bind data to the TextView
            actionTextView.text = "START"
            // Only Lesson and Challenge are matched; for any other type the two text views are
            // left as they were.
            when (item.lesson) {
                is Lesson -> {
                    titleTextView.text = item.lesson.title
                    lessonTypeTextView.text = "LESSON"
                }
                is Challenge -> {
                    titleTextView.text = item.lesson.title
                    lessonTypeTextView.text = "CHALLENGE"
                }
            }
            // Both lines are set on every bind, so a recycled view keeps no colour from before.
            if (item.isFirst) {
                topLine.setBackgroundColor(Color.WHITE)
            } else {
                // The same green is used for the lines of completed rows in LessonViewHolder.
                topLine.setBackgroundColor(Color.parseColor("#1AB971"))
            }
            if (item.isLast) {
                bottomLine.setBackgroundColor(Color.WHITE)
            } else {
                bottomLine.setBackgroundResource(R.color.grey)
            }
            lessonImageView.setImageResource(R.drawable.challenge_swirl_background)
        }
    }

    inner class LessonViewHolder(binding: LessonInSyllabusItemBinding) :
            BaseViewHolder<LessonViewModel>(binding.root) {
        val topLine: View = binding.lessonTopLine
        val bottomLine: View = binding.lessonBottomLine
        val lessonTypeTextView: TextView = binding.lessonTypeTextView
        val lessonNameTextView: TextView = binding.lessonTitleTextView
        val statusIconView: ImageView = binding.statusIconView

        init {
            binding.lessonSyllabusItemView.setOnClickListener {
                lessonTapped()
            }
        }

        fun lessonTapped() {
            syllabus.getOrNull(absoluteAdapterPosition)?.let { item ->
                if (item is LessonViewModel) {
                    syllabusListener?.selectedLesson(item)
                }
            }
        }

        override fun bind(item: LessonViewModel) {
            // The type string picks the cast, so an item whose type is "lesson" must hold a
            // Lesson, and any other type string must hold a Challenge.
            if (item.lesson.type == "lesson") {
                lessonNameTextView.text = (item.lesson as Lesson).title
            } else {
                lessonNameTextView.text = (item.lesson as Challenge).title
            }
            // Uses the default locale, so "challenge" is shown as "CHALLENGE".
            val type = item.lesson.type.uppercase(Locale.getDefault())
            lessonTypeTextView.text = type
            // Both branches set the icon, so a recycled row never keeps a checkmark from an
            // earlier item.
            if (item.isCompleted) {
                statusIconView.setBackgroundResource(R.drawable.greencheck)
            } else {
                statusIconView.setBackgroundResource(R.drawable.empty_checkbox_grey)
            }
            // Line setting
            if (item.isCompleted) {
                topLine.setBackgroundColor(Color.parseColor("#1AB971"))
                bottomLine.setBackgroundColor(Color.parseColor("#1AB971"))
            } else {
                topLine.setBackgroundColor(Color.parseColor("#ECEFF6"))
                bottomLine.setBackgroundColor(Color.parseColor("#ECEFF6"))
            }
            if (item.isFirst) {
                topLine.setBackgroundColor(Color.WHITE)
            }
            if (item.isLast) {
                bottomLine.setBackgroundColor(Color.WHITE)
            }
        }
    }

    inner class UnitTitleViewHolder(binding: UnitTitleItemBinding) :
            BaseViewHolder<UnitTitleModel>(binding.root) {
        val unitNumberTextView: TextView = binding.unitNumberTextView
        val unitTitleTextView: TextView = binding.unitTitleTextView

        init {
            binding.unitNumberImageView.setBackgroundResource(R.drawable.solid_rounded_grey)
        }

        override fun bind(item: UnitTitleModel) {
            // Bind data to the  Views
            unitNumberTextView.text = (item.unitNumber + 1).toString()
            unitTitleTextView.text = item.unitTitle
        }
    }

    inner class TortureBreakViewHolder(binding: TortureBreakSyllabusItemBinding) :
            BaseViewHolder<TortureBreakViewModel>(binding.root) {
        val challengeTypeTextView: TextView = binding.challengeTypeTextView
        val titleTextView: TextView = binding.currentChallengeTextView
        val timerTextView: TextView = binding.tortureTimerTextView
        val topLine: View = binding.currentChallengeTopLine
        val bottomLine: View = binding.currentChallengeBottomLine
        val actionView: TextView = binding.challengeActionButtonView
        /**
         * Each holder owns at most one timer. It is kept in this field so startTimer can cancel it
         * when the row is bound again.
         */
        var countdownTimer: CountDownTimer? = null

        init {
            binding.statusIconView.setBackgroundResource(R.drawable.empty_green_check)
        }

        /**
         * Property initialisers and init blocks run in declaration order: the first init block,
         * then this interactor, then the second init block. Each holder builds its own interactor
         * from the adapter's activity.
         */
        val challengeInteractor = ChallengeInteractor(activity)

        init {
            // The tap passes no item, so the listener learns only that a break row was tapped.
            binding.linearLayout.setOnClickListener {
                syllabusListener?.tappedOnTortureBreak()
            }
            binding.currentChallengeImageView.setImageResource(R.drawable.challenge_swirl_background)
        }

        override fun bind(item: TortureBreakViewModel) {
            // Bind data to the  Views
            challengeTypeTextView.text = "CHALLENGE"
            titleTextView.text = (item.lessonModel.lesson as Challenge).title
            actionView.text = "Skip the wait"
            actionView.setBackgroundResource(R.drawable.solid_rounded_purple)
            if (item.lessonModel.isFirst) {
                topLine.setBackgroundColor(Color.WHITE)
            } else {
                topLine.setBackgroundColor(Color.parseColor("#1AB971"))
            }
            if (item.lessonModel.isLast) {
                bottomLine.setBackgroundColor(Color.WHITE)
            } else {
                bottomLine.setBackgroundResource(R.color.grey)
            }
            // Start timers
            startTimer()
        }

        fun startTimer() {
            // A rebound row stops the countdown it ran for its earlier bind.
            countdownTimer?.cancel()
            // A null from the interactor becomes 0. CountDownTimer with 0 ms calls onFinish from
            // start(), so endTimer runs during bind.
            var secondsLeft = challengeInteractor.secondsLeftOnTortureBreak() ?: 0

            // Converts seconds to milliseconds, for example 90 becomes 90000.
            val secondsInMilli: Long = (secondsLeft * 1000).toLong()

            countdownTimer = object : CountDownTimer(secondsInMilli, 1000) {
                // The label is built from the secondsLeft counter, which drops by one per tick,
                // not from millisUntilFinished.
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 3725 seconds gives hours 1, minutes 2 and seconds 5, so the
                    // label reads "1h 2m 5s".
                    val hours = secondsLeft / 3600
                    val minutes = secondsLeft % 3600 / 60
                    val seconds = secondsLeft % 3600 % 60
                    var string = "${hours}h" + " ${minutes}m" + " ${seconds}s"
                    // Leading zero units are dropped: 125 seconds shows "2m 5s" and 45 seconds
                    // shows "45s".
                    if (hours == 0) {
                        string = "${minutes}m ${seconds}s"
                    }
                    if (hours == 0 && minutes == 0) {
                        string = "${seconds}s"
                    }
                    timerTextView.text = string
                    secondsLeft--
                    if (secondsLeft <= 0) {
                        // Ends the countdown once the counter reaches zero, without waiting for
                        // onFinish.
                        endTimer()
                    }
                }

                override fun onFinish() {
                    Log.d("On finish", "Getting called")
                    // Also reached when the countdown runs out through CountDownTimer itself.
                    endTimer()
                }
            }.start()
        }

        /**
         * Tells the listener, clears the timer text, relabels the action button and stops the
         * timer. A second call repeats the listener call and the view resets, because
         * countdownTimer is already null by then.
         */
        fun endTimer() {
            syllabusListener?.tortureBreakEnded()
            Log.d("SyllabusAdapter", "Ending timer")
            timerTextView.text = ""
            actionView.text = "Start challenge"
            countdownTimer?.cancel()
            countdownTimer = null
        }
    }

}
