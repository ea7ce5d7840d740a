/*
 * Hosts the learn tab and decides what fills navigation_learn_fragment: the syllabus of the
 * current course when the course interactor reports one, otherwise the course library. It
 * registers itself as the delegate of the syllabus, library and overview fragments it creates, so
 * their callbacks come back here. Most of those callbacks end in refreshInterface, which rebuilds
 * the choice from scratch. The screen is refreshed in onViewCreated and again in onResume. Once
 * the view exists, a welcome onboarding activity is launched if the user is neither signed in nor
 * has seen onboarding.
 */
package com.zenvedor.app.ui.learn

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.CourseOverviewBundle
import com.zenvedor.app.models.learnmodels.CourseOverviewModel
import com.zenvedor.app.ui.learn.courses.BrowseCoursesFragment
import com.zenvedor.app.ui.learn.courses.CourseOverviewFragment
import com.zenvedor.app.ui.learn.courses.CourseSyllabusFragment
import com.zenvedor.app.ui.learn.courses.StartCourseInterface
import com.zenvedor.app.ui.onboarding.OnboardingWelcomeActivity
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.app.workers.CourseOverviewFetcher
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.truewine.databinding.FragmentLearnHomeBinding

class LearnHomeFragment : Fragment(), CourseSwitcherDelegate, StartCourseInterface {
    private var _binding: FragmentLearnHomeBinding? = null
    /**
     * Built in onCreate and rebuilt on every refreshInterface, so it is null only while the
     * fragment has no activity; every use goes through a safe call and does nothing then.
     */
    private var courseInteractor : CourseInteractor? = null


    // Only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.actionBar?.hide()
        // Built only when the fragment is attached to an activity; refreshInterface replaces this
        // instance anyway.
        courseInteractor = activity?.let { CourseInteractor(activity = it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLearnHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both this call and onResume run refreshInterface, so on a normal first start the
        // container fragment is replaced twice in a row.
        refreshInterface()
        showWelcomeActivity()
    }

    // If signed in status and if hasSeenOnboardingStatus are both false, present welcome activity

    fun showWelcomeActivity() {
        val context = requireContext()
        val userDefaultsTracker = UserDefaultsTracker(context)
        if (!userDefaultsTracker.getSignedInStatus() && !userDefaultsTracker.getHasSeenOnboardingStatus()) {
            val welcomeIntent = Intent(activity, OnboardingWelcomeActivity::class.java)
            // The welcome activity opens on top of this one; when the user comes back, onResume
            // refreshes the screen again.
            startActivity(welcomeIntent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the binding getter fails fast instead of handing out a destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        refreshInterface()
    }


    private fun refreshInterface() {
        // A new interactor is built on every refresh rather than reusing the one from onCreate.
        courseInteractor = activity?.let {
            CourseInteractor(activity = it)
        }
        val currentCourseHistory = courseInteractor?.getCurrentCourseHistory()
        // A non-null history means a course is in progress, so its syllabus is shown; the position
        // lookup is only logged.
        if (currentCourseHistory != null) {
            // fetch current course position
            val currentCoursePosition = courseInteractor?.getCurrentCoursePosition()
            Log.d("LearnHomeFragment","Current course position: ${currentCoursePosition?.unitIndex} ${currentCoursePosition?.lessonIndex}")
            Log.d("LearnHomeFragment", "Current course title: ${currentCourseHistory.course.title}")
            showCourseSyllabus(courseHistory = currentCourseHistory)
        } else {
            // If there is no current course, show library
            val overviews = CourseOverviewFetcher().getCourseOverviews()
            Log.d("Showed course library", "Course overviews ${overviews}")
            // shouldPresent is false on this fallback path but true when browseCourses opens the
            // library; the library fragment decides what the flag changes.
            showCourseLibrary(overviews = overviews, false)
        }
    }

    fun showCourseSyllabus(courseHistory: CourseHistory) {
        val syllabusFragment = CourseSyllabusFragment.newInstance(courseHistory)
        syllabusFragment.switchCoursesListener = this
        // The replace goes through the activity's fragment manager, not childFragmentManager, so
        // the syllabus swaps out whatever occupies that container; with no activity attached
        // nothing happens.
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.navigation_learn_fragment, syllabusFragment)?.commit()
    }

    private fun showCourseLibrary(overviews: ArrayList<CourseOverviewBundle>, shouldPresent: Boolean) {
        val courseLibraryFragment = BrowseCoursesFragment.newInstance(courseOverviewBundles = overviews, shouldPresent)
        // Setting the delegate routes the library's callbacks to the CourseSwitcherDelegate
        // methods below.
        courseLibraryFragment.courseSwitcherDelegate = this
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.navigation_learn_fragment, courseLibraryFragment)?.commit()
    }


    // MARK: - Course Switching Delegate Methods

    override fun startNewCourse(courseId: String) {
        Log.d("LearnHomeFragment", "Refreshing interface")
        // The course is recorded before refreshing, so the refresh reads the updated state.
        courseInteractor?.startedCourse(courseId = courseId)
        refreshInterface()
    }

    override fun browseCourses() {
        val overviews = CourseOverviewFetcher().getCourseOverviews()
        showCourseLibrary(overviews = overviews, true)
    }

    override fun finishedBrowsingCourses() {
        refreshInterface()
    }

    override fun inspect(courseOverview: CourseOverviewModel) {
        val courseOverviewFragment = CourseOverviewFragment.newInstance(courseOverview)
        courseOverviewFragment.courseSwitcherDelegate = this
        // The overview fragment gets this fragment as both of its delegates, so both
        // courseSelected/courseDismissed and the switcher methods can be reached from it.
        courseOverviewFragment.startCourseInterface = this
        activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.navigation_learn_fragment, courseOverviewFragment)?.commit()
    }

    override fun finishInspectingCourse() {
        refreshInterface()
    }

    override fun courseDismissed() {
        Log.d("LearnHomeFragment","Course dismissed called")
        refreshInterface()
    }

    override fun courseSelected(courseId: String) {
        Log.d("LearnHomeFragment","Course selected with id: $courseId")
        // Funnels into startNewCourse, which records the course and then refreshes.
        startNewCourse(courseId)
    }
}
