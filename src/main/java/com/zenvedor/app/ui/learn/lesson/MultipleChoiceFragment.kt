/*
 * Shows one multiple choice question and reports its outcome to the hosting lesson. newInstance
 * packs the question into the argument Bundle, onCreate reads it back, and onViewCreated fills the
 * stem, an optional asset image and a shuffled answer list. The continue button starts disabled
 * and grey, and onAnswerClick enables it. Its first tap asks the adapter to grade, and its second
 * tap hands answeredCorrectly to lessonExerciseInterface. answeredQuestion forwards each result at
 * once and colours the button green or red.
 */
package com.zenvedor.app.ui.learn.lesson

import android.content.res.AssetManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.truewine.databinding.FragmentMultipleChoiceBinding
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * newInstance and onCreate must use this same key.
 */
private const val ARG_QUESTION = "multipleChoiceQuestion"


class MultipleChoiceFragment : Fragment(), MultipleChoiceAnswerListener {
    private lateinit var multipleChoiceQuestion: MultipleChoiceQuestion

    private lateinit var multipleChoiceAdapter: MultipleChoiceAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    private var _binding: FragmentMultipleChoiceBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, since onDestroyView sets _binding back to
     * null; outside that window this throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null until answeredQuestion runs, and finishedQuestion passes it on unchanged, so the
     * host can receive null.
     */
    private var answeredCorrectly: Boolean? = null
    /**
     * Set by the first continue tap so that the next tap finishes the question instead of grading
     * again.
     */
    private var hasGradedQuestion = false
    /**
     * Assigned by the host after creation; every use is null-safe, so results are dropped while it
     * is unset.
     */
    var lessonExerciseInterface: LessonExerciseInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fragment must be built through newInstance; without arguments this lateinit
            // field stays unset and configureViews throws.
            multipleChoiceQuestion = it.getSerializable(ARG_QUESTION) as MultipleChoiceQuestion
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentMultipleChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(question: MultipleChoiceQuestion) =
            MultipleChoiceFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_QUESTION, question)
                }
            }
    }

    /**
     * Grading happens on the first tap; finishing happens on any later tap.
     */
    fun multipleChoiceContinueButtonTapped() {
        if (!hasGradedQuestion) {
            multipleChoiceAdapter.gradeAnswer()
            hasGradedQuestion = true
        } else {
            finishedQuestion()
        }
    }

    fun configureViews() {
        binding.questionStemTextView.text = multipleChoiceQuestion.questionStem

        setUpRecyclerView()
        setUpButtons()

        // A null or empty name both hide the image view.
        if (multipleChoiceQuestion.imageName != null && multipleChoiceQuestion.imageName != "") {
            setUpImage()
            binding.multipleChoiceImageView.visibility = View.VISIBLE
        } else {
            binding.multipleChoiceImageView.visibility = View.GONE
        }
    }

    private fun setUpRecyclerView() {
        val answers = multipleChoiceQuestion.answers
        val answerTexts = multipleChoiceQuestion.answers.map { it.answerText }

        // Shuffle the answers but keep "All of the above" as the last option
        if (answerTexts.contains("All of the above")) {
            // The list is shuffled in place, so the question's own order changes too. Only an
            // exact "All of the above" text matches, at its first index. For example, [A, All of
            // the above, B, C] loses index 1, [A, B, C] is shuffled to perhaps [C, A, B], and the
            // appended result is [C, A, B, All of the above].
            val removedElement = answers.removeAt(answerTexts.indexOf("All of the above"))
            answers.shuffle()
            answers.add(removedElement)
        } else {
            answers.shuffle()
        }

        // The adapter gets the same list object that was just reordered.
        multipleChoiceAdapter = MultipleChoiceAdapter(answers)
        multipleChoiceAdapter.listener = this

        linearLayoutManager = LinearLayoutManager(activity)
        binding.multipleChoiceRecyclerView.layoutManager = linearLayoutManager
        binding.multipleChoiceRecyclerView.adapter = multipleChoiceAdapter
    }

    fun setUpButtons() {
        binding.multipleChoiceContinueButton.setOnClickListener { multipleChoiceContinueButtonTapped() }

        // This stays disabled until an answer is tapped, so grading cannot run with no selection.
        binding.multipleChoiceContinueButton.isEnabled = false
        binding.multipleChoiceContinueButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }

    private fun setUpImage() {
        Log.e("MultipleChoiceFragment", "Attempting to load image: ${multipleChoiceQuestion.imageName?.lowercase(Locale.ROOT)} with any known extension")
        val assets: AssetManager = this.requireContext().assets
        var inputStream: InputStream? = null

        // Try each extension until an asset with that name opens
        val knownExtensions = arrayOf(".png", ".jpg")
        // .png is tried before .jpg, and the first asset that opens wins. A missing asset throws
        // IOException, which is logged before the next extension is tried.
        for (extension in knownExtensions) {
            try {
                // The name is lowercased with Locale.ROOT, so asset file names must be lowercase
                // to match.
                inputStream = assets.open(multipleChoiceQuestion.imageName?.lowercase(Locale.ROOT) + extension)
                if (inputStream != null) break
            } catch (e: IOException) {
                Log.d("MultipleChoiceFragment", "Error loading image: $e")
            }
        }

        if (inputStream != null) {
            val bitmap = BitmapFactory.decodeStream(inputStream)
            binding.multipleChoiceImageView.setImageBitmap(bitmap)
            try {
                // The stream is closed only after decoding, because the bitmap is read from it.
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Log.d("MultipleChoiceFragment", "Image not found: ${multipleChoiceQuestion.imageName?.lowercase(Locale.ROOT)} with any known extension")
        }
    }

    /**
     * The position is ignored, so any tap enables the button the same way.
     */
    override fun onAnswerClick(position: Int) {
        binding.multipleChoiceContinueButton.isEnabled = true
        binding.multipleChoiceContinueButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    override fun answeredQuestion(correctly: Boolean) {
        // The host hears the result at grading time, before the button is recoloured and before
        // finishedQuestion is sent.
        lessonExerciseInterface?.answeredQuestion(correctly)

        if (correctly) {
            binding.multipleChoiceContinueButton.setBackgroundResource(R.drawable.solid_rounded_green)
        } else {
            binding.multipleChoiceContinueButton.setBackgroundResource(R.drawable.solid_rounded_red)
        }

        answeredCorrectly = correctly
    }

    /**
     * This carries null if no grading result has arrived.
     */
    fun finishedQuestion() {
        this.lessonExerciseInterface?.finishedQuestion(answeredCorrectly)
    }
}
