/*
 * Shows one course's overview and lets the user start or dismiss that course. newInstance stores
 * the model in the fragment arguments, onCreate reads it back, and onViewCreated fills in the
 * title, description and header image and wires up the two buttons. On continue, CourseInteractor
 * is asked whether a course is already under way; if one is, a confirmation dialog comes before
 * startNewCourse hands the course id to startCourseInterface. Dismiss notifies both host callbacks
 * and then pops the back stack.
 */
package com.zenvedor.app.ui.learn.courses

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.zenvedor.app.models.learnmodels.CourseOverviewModel
import com.zenvedor.app.ui.learn.CourseSwitcherDelegate
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.truewine.databinding.FragmentCourseOverviewBinding
import java.io.IOException
import java.io.InputStream

private const val ARG_COURSE_OVERVIEW = "courseOverview"

class CourseOverviewFragment : Fragment() {

    private var _binding: FragmentCourseOverviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var courseOverview: CourseOverviewModel? = null

    /**
     * Set by the host; when left null, selecting or dismissing the course reaches no callback.
     */
    var startCourseInterface: StartCourseInterface? = null
    var courseSwitcherDelegate: CourseSwitcherDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast expects arguments written by newInstance; with no arguments the model stays
            // null and the text views are set to null.
            courseOverview = it.getSerializable(ARG_COURSE_OVERVIEW) as CourseOverviewModel
        }
        Log.d("CourseOverviewFragment", "Showing course overview for $courseOverview")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCourseOverviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            courseOverviewTitleTextView.text = courseOverview?.title
            courseOverviewSummaryTextView.text = courseOverview?.description
        }
        Log.d("CourseOverviewFragment", "View created for CourseOverviewFragment")
        setUpImage()

        binding.courseSummaryDismissButton.setOnClickListener {
            dismissButtonTapped()
        }

        binding.courseSummaryContinueButton.setOnClickListener {
            continueButtonTapped()
        }
    }

    private fun setUpImage() {
        Log.e("CourseOverviewFragment", "Attempting to load image: ${courseOverview?.imageName?.lowercase()} with any known extension")
        val assets = requireContext().assets
        var inputStream: InputStream? = null

        // Attempt to open the file with different extensions
        for (extension in arrayOf(".png", ".jpg")) {
            try {
                // Tries the lowercased image name with each extension in turn, so a name of
                // "Intro" opens intro.png if present and only otherwise intro.jpg; a missing asset
                // throws IOException, which is logged before the next extension is tried.
                inputStream = assets.open("${courseOverview?.imageName?.lowercase()}${extension}")
                if (inputStream != null) break
            } catch (e: IOException) {
                Log.d("CourseOverviewFragment","Error loading image: $e")
            }
        }

        // Proceed only if an input stream was successfully opened
        if (inputStream != null) {
            // decodeStream returns null for data it cannot decode, and that leaves the header view
            // without an image; the stream is closed only after decoding has read it.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            binding.courseOverviewHeaderImgView.setImageBitmap(bitmap)

            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Log.d("CourseOverviewFragment", "Image not found: ${courseOverview?.imageName?.lowercase()} with any known extension")
        }
    }

    private fun showAreYouSureAlert() {
        val builder = AlertDialog.Builder(requireContext())

        builder.setTitle("Are you sure you want to switch courses?")
        builder.setMessage("You'll lose your progress on your current course!")

        // Only this button changes the course; Cancel closes the dialog with no callback.
        builder.setPositiveButton("Yes") { _, _ ->
            // Continue with the course selection
            startNewCourse()
        }

        builder.setNegativeButton("Cancel") { dialog, _ ->
            // Dismiss the dialog
            dialog.cancel()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    fun dismissButtonTapped() {
        Log.d("CourseOverviewFragment", "Dismiss button getting tapped")
        // Both callbacks run before popBackStack, which removes this fragment asynchronously.
        startCourseInterface?.courseDismissed()
        courseSwitcherDelegate?.finishInspectingCourse()

        val fragmentManager = activity?.supportFragmentManager
        fragmentManager?.popBackStack()
    }

    fun continueButtonTapped() {
        courseOverview?.let {
            switchCourse()
        }
    }

    fun switchCourse() {
        val context = requireActivity()
        val interactor = CourseInteractor(context)

        // A non-null current course means starting another one loses its progress, so the user is
        // asked first; with none, the new course starts at once.
        if (interactor.getCurrentCourse() != null) {
            showAreYouSureAlert()
        } else {
            startNewCourse()
        }
    }

    fun startNewCourse() {
        // No callback is made when the model has no course id or the host set no interface.
        courseOverview?.courseId?.let {
            startCourseInterface?.courseSelected(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(courseOverview: CourseOverviewModel) =
            CourseOverviewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_COURSE_OVERVIEW, courseOverview)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be collected while the fragment stays on
        // the back stack.
        _binding = null
    }
}
