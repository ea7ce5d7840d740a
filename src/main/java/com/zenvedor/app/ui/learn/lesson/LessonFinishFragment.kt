/*
 * Shows the end-of-lesson screen for a lesson and an optional course history, both passed through
 * the arguments bundle built in newInstance. onCreate reads the arguments. onViewCreated builds a
 * CourseInteractor from the hosting activity, records course progress once and sets up the views.
 * Tapping continue either notifies lessonFinishDelegate or finishes the activity.
 */
package com.zenvedor.app.ui.learn.lesson

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.truewine.databinding.FragmentLessonFinishBinding

private const val ARG_LESSON = "lesson"
private const val ARG_COURSE_HISTORY = "courseHistory"

class LessonFinishFragment : Fragment() {

    /**
     * Set in onViewCreated, so it is ready before the continue button can be tapped.
     */
    private lateinit var courseInteractor: CourseInteractor

    /**
     * Set by the host; if it is null, a tap that completes the course does nothing.
     */
    var lessonFinishDelegate : LessonFinishDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            lesson = it.getSerializable(ARG_LESSON) as Lesson
            // newInstance accepts a null course history, so this nullable cast leaves it null
            // instead of failing.
            courseHistory = it.getSerializable(ARG_COURSE_HISTORY) as CourseHistory?
        }
    }

    private var courseHistory : CourseHistory? = null

    private var lesson : Lesson? = null

    private var _binding: FragmentLessonFinishBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared in
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentLessonFinishBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        courseInteractor = CourseInteractor(requireActivity())


        // Runs when the screen first shows, not again when the view is recreated from saved state.
        if (courseHistory != null && savedInstanceState == null) {
            courseInteractor.makeProgressOnCurrentCourse()
        } else {
            // Reached both when there is no course history and when the view is restored from
            // saved state; no progress is recorded in either case.
            Log.d("Tag", "Course history was null")
        }
        setUpViews()
    }

    private fun setUpViews() {

        binding.finishLessonTextView.text = "Great job!"
        binding.finishLessonMessageTextView.text = "You finished the lesson."

        // Continue goes to the course finish screen when this lesson finished the course.
        binding.continueButton2.setOnClickListener {
            tappedContinueButton()
        }



    }

    private fun tappedContinueButton() {
        if (courseHistory != null) {
            // Checked when the button is tapped, which is after onViewCreated's progress step has
            // run.
            if (courseInteractor.hasFinished(courseHistory!!.course)) {
                lessonFinishDelegate?.let {
                    it.finishedCourse() }
            } else {
               activity?.finish()
            }
        }
        else {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which is destroyed while the fragment itself can live on.
        _binding = null
    }

    companion object {


        /**
         * Values go in the arguments bundle so that onCreate can read them again after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(lesson: Lesson, courseHistory: CourseHistory?) =
            LessonFinishFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_LESSON, lesson)
                    putSerializable(ARG_COURSE_HISTORY, courseHistory)
                }
            }
    }
}
