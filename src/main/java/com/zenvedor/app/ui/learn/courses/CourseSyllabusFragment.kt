/*
 * Lists a course's syllabus and routes taps on its rows to lesson, challenge, paywall or
 * course-browsing screens. newInstance stores the CourseHistory in the arguments, and
 * onViewCreated turns it into a flat list of rows, marking each lesson as completed, current or
 * upcoming from the stored position. That list goes to CourseSyllabusAdapter with this fragment as
 * its listener, and the adapter reports taps back through CourseSyllabusListener. When a break
 * countdown ends, the whole list is rebuilt. Only completed and current rows open a screen.
 */
package com.zenvedor.app.ui.learn.courses

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.CurrentLessonViewModel
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.LessonViewModel
import com.zenvedor.app.models.learnmodels.TortureBreakViewModel
import com.zenvedor.app.models.learnmodels.UnitTitleModel
import com.zenvedor.app.models.profilemodels.SimpleAction
import com.zenvedor.app.ui.learn.CourseSwitcherDelegate
import com.zenvedor.app.ui.learn.challenge.ChallengeActivity
import com.zenvedor.app.ui.learn.lesson.LessonActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.ChallengeInteractor
import com.zenvedor.truewine.databinding.FragmentCourseSyllabusBinding

private const val ARG_COURSE_HISTORY = "course_history"

class CourseSyllabusFragment : Fragment(), CourseSyllabusListener {

    private var _binding: FragmentCourseSyllabusBinding? = null
    private val binding get() = _binding!!
    /**
     * Set in onCreate from the arguments, so instances must come from newInstance before the view
     * is created.
     */
    private lateinit var courseHistory: CourseHistory
    /**
     * Both intents are built on the first tap and kept for the life of the fragment.
     */
    private var challengeIntent: Intent? = null
    private var lessonIntent: Intent? = null
    /**
     * Null if onCreate runs without an activity; in that case a current challenge never shows a
     * break countdown.
     */
    private var challengeInteractor: ChallengeInteractor? = null

    var switchCoursesListener: CourseSwitcherDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseHistory = it.getSerializable(ARG_COURSE_HISTORY) as CourseHistory
        }
        challengeInteractor = activity?.let { ChallengeInteractor(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCourseSyllabusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
    }

    /**
     * Runs when the view is created and again when a break ends; each call builds a new adapter
     * from fresh data, so the break state is checked again.
     */
    private fun setUpRecyclerView() {
        val syllabusEntries = setUpCourseSyllabusData()
        val adapter = CourseSyllabusAdapter(requireActivity(), syllabusEntries)
        adapter.syllabusListener = this
        val layoutManager = LinearLayoutManager(activity)
        binding.syllabusRecyclerView.layoutManager = layoutManager
        binding.syllabusRecyclerView.adapter = adapter
    }

    /**
     * Rows are the course title string, then each unit's UnitTitleModel followed by its lessons,
     * then a closing SimpleAction. With the position at unit 1, lesson 2, every lesson of unit 0
     * and lessons 0 and 1 of unit 1 become completed LessonViewModels. Lesson 2 of unit 1 becomes
     * the current row, and every later lesson is a LessonViewModel that is not completed.
     */
    private fun setUpCourseSyllabusData(): ArrayList<Any> {
        val course = courseHistory.course
        val currentPos = courseHistory.positionInCourse
        Log.d("Syllabus", "Unit: ${currentPos.unitIndex}. Lesson: ${currentPos.lessonIndex}")
        val syllabusEntries = ArrayList<Any>()

        // Add Course Title
        syllabusEntries.add(course.title)

        // Add Units and Lessons
        course.units.forEachIndexed { unitIndex, unit ->
            syllabusEntries.add(UnitTitleModel(unit.title, unitIndex)) // Add unit title

            unit.lessons.forEachIndexed { lessonIndex, lesson ->
                val first = lessonIndex == 0
                val last = lessonIndex == course.units[unitIndex].lessons.size - 1

                if (unitIndex < currentPos.unitIndex ) {
                    syllabusEntries.add(LessonViewModel(lesson, first, last, true))
                } else if (unitIndex == currentPos.unitIndex && lessonIndex < currentPos.lessonIndex) {
                    syllabusEntries.add(LessonViewModel(lesson, first, last, true))
                } else if (unitIndex == currentPos.unitIndex && lessonIndex == currentPos.lessonIndex) {

                    val challenges = challengeInteractor
                    // A current challenge is wrapped in a break countdown only when a break is
                    // active and its remaining time is known; otherwise, and for a current lesson,
                    // it is shown as a plain current lesson.
                    if (lesson is Challenge && challenges != null && challenges.isOnTortureBreak()) {
                        val secondsLeft = challenges.secondsLeftOnTortureBreak()
                        Log.d("CourseSyllabus", "Rebuilding syllabus data, seconds left: $secondsLeft")
                        if (secondsLeft != null) {
                            syllabusEntries.add(TortureBreakViewModel(CurrentLessonViewModel(lesson, first, last), secondsLeft))
                        } else {
                            syllabusEntries.add(CurrentLessonViewModel(lesson, first, last))
                        }
                    } else {
                        syllabusEntries.add(CurrentLessonViewModel(lesson, first, last))
                    }
                } else {
                    syllabusEntries.add(LessonViewModel(lesson, first, last, false))
                }
            }
        }

        // Add "See All Courses" Item
        syllabusEntries.add(SimpleAction("SEE ALL COURSES"))

        return syllabusEntries
    }

    fun goToChallenge(challenge: Challenge, courseHistory: CourseHistory?) {
        Log.d("CourseSyllabus", "Going to challenge with course history: $courseHistory")
        // Built only on the first call; later calls start this same intent, with the challenge and
        // history it was given then.
        if (challengeIntent == null) {
            val intent = Intent(activity, ChallengeActivity::class.java)
            challengeIntent = intent.putExtra("challenge", challenge)
            challengeIntent?.putExtra("courseHistory", courseHistory)
        }

        challengeIntent?.let {
            startActivity(it)
        }
    }

    fun goToLesson(lesson: Lesson, courseHistory: CourseHistory?) {
        Log.d("CourseSyllabusFragment", "Going to lesson $lesson")
        // Same caching as goToChallenge: the first lesson and history passed in stay in the
        // intent.
        if (lessonIntent == null) {
            val intent = Intent(activity, LessonActivity::class.java)
            lessonIntent = intent.putExtra("lesson", lesson)
            lessonIntent?.putExtra("courseHistory", courseHistory)
        }
        lessonIntent?.let {
            startActivity(it)
        }
    }

    /**
     * Opens a completed lesson with no course history attached, unlike goToLesson.
     */
    fun goToPreviousLesson(lesson: Lesson) {
        Log.d("CourseSyllabusFragment", "Going to previous lesson $lesson")
        val intent = Intent(activity, LessonActivity::class.java)
        intent.putExtra("lesson", lesson)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A countdown left running in the old list must not rebuild a fragment that has no view.
        (binding.syllabusRecyclerView.adapter as? CourseSyllabusAdapter)?.syllabusListener = null
        _binding = null
    }

    override fun selectedLesson(lesson: LessonViewModel) {
        // Challenge is tested first, so an entry that is a Challenge never reaches the Lesson
        // branch; rows that are not completed open nothing.
        if (lesson.lesson is Challenge) {
            if (lesson.isCompleted) {
                goToPreviousChallenge(lesson.lesson)
            }
        } else if (lesson.lesson is Lesson) {
            if (lesson.isCompleted) {
                goToPreviousLesson(lesson.lesson)
            }
        }
    }

    private fun goToPreviousChallenge(challenge: Challenge) {
        Log.d("CourseSyllabus", "Going to previous challenge")
        val intent = Intent(activity, ChallengeActivity::class.java)
        intent.putExtra("challenge", challenge)
        startActivity(intent)
    }

    /**
     * Only the current row passes this fragment's courseHistory to the screen it starts.
     */
    override fun selectedCurrentLesson(lesson: CurrentLessonViewModel) {
        if (lesson.lesson is Lesson) {
            goToLesson(lesson.lesson, courseHistory)
        } else if (lesson.lesson is Challenge) {
            goToChallenge(lesson.lesson, courseHistory)
        }
    }

    override fun selectedSeeAllCourses() {
        // Browsing is left to the host; nothing happens if no listener was set.
        switchCoursesListener?.browseCourses()
    }

    /**
     * A tap on the countdown row opens the paywall screen.
     */
    override fun tappedOnTortureBreak() {
        startActivity(Intent(activity, BasicPaywallActivity::class.java))
    }

    override fun tortureBreakEnded() {
        // The rebuild checks the break state as it stands now, so the current row is built again
        // from that result.
        setUpRecyclerView()
    }

    companion object {
        @JvmStatic
        fun newInstance(courseHistory: CourseHistory) =
            CourseSyllabusFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_COURSE_HISTORY, courseHistory)
                }
            }
    }
}
