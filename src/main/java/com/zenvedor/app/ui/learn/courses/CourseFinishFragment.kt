/*
 * Congratulates the user on finishing the course passed in its arguments. The continue button
 * records the course as finished through CourseInteractor and then closes the host activity. The
 * course must arrive through newInstance, because onCreate reads it from the arguments before
 * setUpViews builds the message from its title.
 */
package com.zenvedor.app.ui.learn.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvedor.app.models.learnmodels.Course
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.truewine.databinding.FragmentCourseFinishBinding

private const val ARG_COURSE = "course"

class CourseFinishFragment : Fragment() {

    /**
     * Set only from the arguments in onCreate, and read by both setUpViews and courseFinishTapped.
     */
    private lateinit var course: Course

    private var _binding: FragmentCourseFinishBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, so the click handler can use it only
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            course = it.getSerializable(ARG_COURSE) as Course
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCourseFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    private fun setUpViews() {
        binding.courseFinishTextView.text = "You're amazing! You successfully completed ${course.title}"
        binding.courseFinishContinueButton.setOnClickListener { courseFinishTapped() }
    }

    private fun courseFinishTapped() {
        // A new interactor is built for each tap, using the current activity, which must still be
        // attached.
        val courseInteractor = CourseInteractor(requireActivity())
        // Records the completion before the activity closes, so the finished state is saved before
        // the user leaves this screen.
        courseInteractor.finishCurrentCourse(course)
        requireActivity().finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(course: Course) =
            CourseFinishFragment().apply {
                arguments = Bundle().apply {
                    // onCreate casts this value straight back to Course.
                    putSerializable(ARG_COURSE, course)
                }
            }
    }
}
