/*
 * Shows course overview bundles as a two-column grid, with each bundle's category as a header
 * followed by its courses. Tapping a course goes through selected: subscribers, and anyone for a
 * course whose category is "Basics", move on to inspect it through courseSwitcherDelegate, and
 * everyone else gets the paywall screen. The close button is shown only when the fragment was
 * presented, is hidden while a course is inspected, and comes back in courseDismissed. The
 * fragment must be built with newInstance so that onCreate finds its arguments before the view is
 * set up.
 */
package com.zenvedor.app.ui.learn.courses

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvedor.app.models.learnmodels.CourseOverviewBundle
import com.zenvedor.app.models.learnmodels.CourseOverviewModel
import com.zenvedor.app.ui.learn.CourseSwitcherDelegate
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.truewine.databinding.FragmentBrowseCoursesBinding

/**
 * Keys shared by newInstance, which writes the arguments, and onCreate, which reads them back.
 */
private const val ARG_COURSE_OVERVIEW_BUNDLES = "courseOverviewBundles"
private const val ARG_WAS_PRESENTED = "wasPresented"

class BrowseCoursesFragment : Fragment(), BrowseCoursesListener, StartCourseInterface {
    /**
     * The host sets this, and every call through it uses a safe call, so while it is null the
     * close, start, dismiss and inspect actions do nothing.
     */
    var courseSwitcherDelegate: CourseSwitcherDelegate? = null

    /**
     * Set only from the arguments in onCreate, so a fragment built without newInstance fails in
     * setUpRecyclerView when it first reads this.
     */
    private lateinit var courseBundles: ArrayList<CourseOverviewBundle>
    /**
     * Only a value of true shows the close button, so both null and false hide it.
     */
    private var wasPresented: Boolean? = null

    private var _binding: FragmentBrowseCoursesBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var subscriptionInteractor: SubscriptionInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            courseBundles =
                it.getSerializable(ARG_COURSE_OVERVIEW_BUNDLES) as ArrayList<CourseOverviewBundle>
            wasPresented = it.getSerializable(ARG_WAS_PRESENTED) as Boolean
        }
        subscriptionInteractor = SubscriptionInteractor(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrowseCoursesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecyclerView()
        if (wasPresented == true) {
            binding.browseCoursesXButton.alpha = 1.0F
            binding.browseCoursesXButton.setOnClickListener {
                courseSwitcherDelegate?.finishedBrowsingCourses()
            }
        } else {
            binding.browseCoursesXButton.alpha = 0.0F
        }
    }

    private fun setUpRecyclerView() {
        // Flattens the bundles in order: two bundles with 2 and 3 courses give 7 items, laid out
        // as header, course, course, header, course, course, course.
        val courses = arrayListOf<Any>()
        for(courseBundle in courseBundles) {
            courses.add(courseBundle.category)
            for(course in courseBundle.courseOverviews) {
                courses.add(course)
            }
        }

        val adapter = BrowseCoursesAdapter(requireActivity(), courses)

        adapter.browseCoursesListener = this
        binding.browseCoursesRecyclerView.adapter = adapter

        val manager = GridLayoutManager(activity, 2)
        // Category headers (strings) take the full row, courses one column each
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 2 spans a String item fills the whole row, so the 7 items above make rows
                // of header, two courses, header, two courses, one course.
                return if(courses[position] is String) 2 else 1
            }

        }
        binding.browseCoursesRecyclerView.layoutManager = manager
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view, and later binding
        // reads throw.
        _binding = null
    }

    override fun selected(courseOverview: CourseOverviewModel) {
        // The category check is an exact, case-sensitive string match.
        if(subscriptionInteractor.isASubscriber() || courseOverview.category == "Basics") {
            explore(courseOverview)
        } else {
            showPaywall()
        }
    }

    private fun showPaywall() {
        val intent = Intent(requireContext(), BasicPaywallActivity::class.java)
        startActivity(intent)
    }

    override fun courseSelected(courseId: String) {
        courseSwitcherDelegate?.startNewCourse(courseId)
    }

    /**
     * Restores the close button hidden by explore, but only when the fragment was presented.
     */
    override fun courseDismissed() {
        courseSwitcherDelegate?.finishInspectingCourse()
        if (wasPresented == true) {
            binding.browseCoursesXButton.alpha = 1.0F
        }
    }

    private fun explore(courseOverview: CourseOverviewModel) {
        // Hides the close button before handing the course to the delegate for inspection.
        binding.browseCoursesXButton.alpha = 0.0F
        courseSwitcherDelegate?.inspect(courseOverview)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            courseOverviewBundles: ArrayList<CourseOverviewBundle>,
            wasPresented: Boolean
        ) =
            BrowseCoursesFragment().apply {
                // Both values are stored as Serializable, and onCreate casts them straight back to
                // these types.
                arguments = Bundle().apply {
                    this.putSerializable(ARG_COURSE_OVERVIEW_BUNDLES, courseOverviewBundles)
                    putSerializable(ARG_WAS_PRESENTED, wasPresented)
                }
            }
    }
}
