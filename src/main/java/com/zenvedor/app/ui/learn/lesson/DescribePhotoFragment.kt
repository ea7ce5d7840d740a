/*
 * Shows one describe-the-photo exercise: an optional asset image, a question stem, and a shuffled
 * flow of right and wrong answer chips for the learner to pick from. The DescribePhoto arrives in
 * the arguments bundle from newInstance and is read in onCreate, so it must exist before
 * onViewCreated builds the screen. The adapter reports back through DescribePhotoListener:
 * selectedEnough toggles the continue button, and finishedQuestion records the grade and recolours
 * the button. The continue button works in two stages guarded by hasGraded: the first tap asks the
 * adapter to grade, and a later tap passes answeredCorrectly on to lessonInterface.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.truewine.databinding.FragmentDescribePhotoBinding
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

import java.io.IOException
import java.io.InputStream

/**
 * Bundle key shared by newInstance, which writes the model, and onCreate, which reads it back.
 */
private const val ARG_DESCRIBE_PHOTO = "describePhoto"

class DescribePhotoFragment : Fragment(), DescribePhotoListener {
    private lateinit var describePhoto: DescribePhoto
    private var _binding: FragmentDescribePhotoBinding? = null
    var adapter: DescribePhotoAdapter? = null
    /**
     * Stays null until the adapter calls finishedQuestion, so a finish sent before any grade
     * arrives passes null on.
     */
    private var answeredCorrectly: Boolean? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Switches the continue button from grading to finishing; it is set on the first tap and again
     * when the adapter reports a grade.
     */
    private var hasGraded = false

    /**
     * While this is null, grade and finish events are dropped instead of reaching the lesson.
     */
    var lessonInterface: LessonExerciseInterface? = null

    // Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // describePhoto is assigned only when arguments exist, so a fragment not built with
        // newInstance throws on the lateinit field once the view is set up.
        arguments?.let {
            describePhoto = it.getSerializable(ARG_DESCRIBE_PHOTO) as DescribePhoto
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentDescribePhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureImageView()
        setUpTextViews()
        setUpContinueButton()
        setUpRecyclerView()
    }

    private fun configureImageView() {
        Log.d("DescribePhotoFragment", "Configuring image view for ${describePhoto.imageName}")

        // Null and empty names both hide the image view, so an exercise without a photo collapses
        // that space.
        if (describePhoto.imageName == null || describePhoto.imageName == "") {
            binding.describePhotoImageView.visibility = View.GONE
        } else {
            setUpImage()
            binding.describePhotoImageView.visibility = View.VISIBLE
        }
    }

    private fun setUpImage() {
        val assetManager = requireContext().assets
        val extensions = arrayOf(".png", ".jpg")
        // The name is lowercased before an extension is appended, e.g. "Glass" is looked up as
        // glass.png, then as glass.jpg.
        val imageName = describePhoto.imageName?.lowercase()

        Log.d("DescribePhotoFragment", "Setting up image named $imageName")

        var inputStream: InputStream? = null
        // Extensions are tried in order and the first file that opens wins; a missing file throws
        // IOException, which is logged before the next extension is tried.
        for (extension in extensions) {
            try {
                inputStream = assetManager.open("$imageName$extension")
                Log.d("DescribePhotoFragment", "Attempting to load image from $imageName$extension")
                if (inputStream != null) {
                    break
                }
            } catch (e: IOException) {
                Log.d("DescribePhotoFragment", "Error loading image: $e")
            }
        }

        // A null stream here means every extension failed, so the image view keeps its previous
        // content and only an error is logged.
        if (inputStream != null) {
            val bitmap = BitmapFactory.decodeStream(inputStream)
            binding.describePhotoImageView.setImageBitmap(bitmap)
            // Always close the input stream when you're done
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Log.e("DescribePhotoFragment", "Image not found: ${describePhoto.imageName} with any known extension")
        }
    }

    private fun setUpTextViews() {
        binding.describePhotoQuestionStemTextView.text = describePhoto.questionStem
        // Tells the learner how many answers to choose, e.g. three right answers gives "PICK 3".
        binding.pickLabelTextView.text = "PICK ${describePhoto.rightAnswers.count()}"
    }

    private fun setUpContinueButton() {
        // Starts disabled and grey; only selectedEnough or finishedQuestion enables it.
        binding.describePhotoContinueButton.isEnabled = false
        binding.describePhotoContinueButton.setBackgroundResource(R.drawable.solid_rounded_grey)
        binding.describePhotoContinueButton.setOnClickListener {
            continueButtonTapped()
        }
    }

    private fun setUpRecyclerView() {
        val layoutManager = FlowLayoutManager().maxItemsPerLine(4)

        binding.describeRecyclerView.layoutManager = layoutManager

        // Right and wrong answers are merged and reshuffled on each view creation, so the order
        // changes whenever the view is rebuilt.
        val answers = describePhoto.rightAnswers + describePhoto.wrongAnswers
        val randomizedAnswers = answers.shuffled()

        // The adapter receives the full DescribePhoto along with the shuffled list and calls back
        // into this fragment through describePhotoListener.
        adapter = DescribePhotoAdapter(randomizedAnswers, describePhoto).apply {
            describePhotoListener = this@DescribePhotoFragment
        }

        binding.describeRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy go; any later binding access
        // throws.
        _binding = null
    }

    // Actions

    fun continueButtonTapped() {
        Log.d("DescribePhotoFragment", "Has graded status: $hasGraded")
        // The first tap grades through the adapter; any later tap hands answeredCorrectly to the
        // lesson so it can move on.
        if (!hasGraded) {
            hasGraded = true
            adapter?.gradeChoices()
        } else {
            lessonInterface?.finishedQuestion(answeredCorrectly)
        }
    }

    override fun selectedEnough(hasEnough: Boolean) {
        // Enabled and purple when enough answers are picked, otherwise disabled and grey.
        if (hasEnough) {
            binding.describePhotoContinueButton.isEnabled = true
            binding.describePhotoContinueButton.setBackgroundResource(R.drawable.solid_rounded_purple)
        } else {
            binding.describePhotoContinueButton.isEnabled = false
            binding.describePhotoContinueButton.setBackgroundResource(R.drawable.solid_rounded_grey)
        }
    }

    override fun finishedQuestion(correctly: Boolean) {
        answeredCorrectly = correctly
        // The grade reaches the lesson immediately, while moving on waits for the next continue
        // tap.
        lessonInterface?.answeredQuestion(correctly)
        binding.describePhotoContinueButton.isEnabled = true
        if (answeredCorrectly == true) {
            binding.describePhotoContinueButton.setBackgroundResource(R.drawable.solid_rounded_green)
        } else {
            binding.describePhotoContinueButton.setBackgroundResource(R.drawable.solid_rounded_red)
        }
        // Set here as well, so the next continue tap finishes the question whichever path produced
        // the grade.
        hasGraded = true
    }

    companion object {
        @JvmStatic
        fun newInstance(describePhoto: DescribePhoto) =
            DescribePhotoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_DESCRIBE_PHOTO, describePhoto)
                }
            }
    }
}
