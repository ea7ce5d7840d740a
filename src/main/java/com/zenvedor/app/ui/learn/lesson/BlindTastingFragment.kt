/*
 * Shows one blind-tasting question: its stem, a list of its sight, aroma and palate notes, and a
 * multiple-choice list of answers. The question arrives as a serialized argument built by
 * newInstance, is read in onCreate, and fills the views in setUpViews from onViewCreated. The
 * continue button works in two taps: the first asks MultipleChoiceAdapter to grade, and its
 * answeredQuestion callback colours the button and stores the result. The second tap passes that
 * stored result on to lessonInterface.
 */
package com.zenvedor.app.ui.learn.lesson

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.BlindTasting
import com.zenvedor.app.models.profilemodels.BlindTastingComponent
import com.zenvedor.truewine.databinding.FragmentBlindTastingBinding

internal const val ARG_BLIND_TASTING = "blindTasting"

class BlindTastingFragment : Fragment(), MultipleChoiceAnswerListener {


    companion object {
        @JvmStatic
        fun newInstance(blindTasting: BlindTasting) =
            BlindTastingFragment().apply {
                // onCreate reads the question back under ARG_BLIND_TASTING, and setUpViews needs
                // it, so newInstance is the way to create this fragment.
                arguments = Bundle().apply {
                    putSerializable(ARG_BLIND_TASTING, blindTasting)
                }
            }
    }

    private var _binding: FragmentBlindTastingBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private lateinit var linearLayoutManagerBT: LinearLayoutManager
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var answersAdapter: MultipleChoiceAdapter
    private lateinit var blindTastingAdapter: BlindTastingAdapter
    private lateinit var blindTastingQuestion: BlindTasting
    var lessonInterface: LessonExerciseInterface? = null

    private var hasGraded: Boolean = false
    /**
     * Stays null until answeredQuestion runs, so finishedQuestion can pass null if grading never
     * reported back.
     */
    private var answeredCorrectly: Boolean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, blindTastingQuestion stays unset and its first use in setUpViews
        // throws.
        arguments?.let {
            blindTastingQuestion = it.getSerializable(ARG_BLIND_TASTING) as BlindTasting
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBlindTastingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

   private fun setUpViews() {
       binding.blindTastingQuestionStem.text = blindTastingQuestion.questionStem

       val components = mutableListOf<BlindTastingComponent>()
       // Only non-null parts become rows, always in the order SIGHT, AROMA, PALATE; if only aroma
       // and palate are set, there are two rows, starting with AROMA.
       blindTastingQuestion.blindTastingInfo.sight?.let{ components.add(BlindTastingComponent("SIGHT", it)) }
       blindTastingQuestion.blindTastingInfo.aroma?.let{ components.add(BlindTastingComponent("AROMA", it)) }
       blindTastingQuestion.blindTastingInfo.palate?.let{ components.add(BlindTastingComponent("PALATE", it)) }
       Log.d("BlindTastingFragment", "components: ${components}")
        blindTastingAdapter = BlindTastingAdapter(components)
       linearLayoutManagerBT = LinearLayoutManager(activity)
       binding.blindTastingRecyclerView?.layoutManager = linearLayoutManagerBT
       binding.blindTastingRecyclerView?.adapter = blindTastingAdapter

       val allAnswers = blindTastingQuestion.answers
       answersAdapter = MultipleChoiceAdapter(allAnswers)
       // With the fragment as listener, answer taps reach onAnswerClick and the grade reaches
       // answeredQuestion.
       answersAdapter.listener = this
       linearLayoutManager = LinearLayoutManager(activity)

       binding.blindTastingAnswersRecyclerView?.layoutManager = linearLayoutManager
       binding.blindTastingAnswersRecyclerView?.adapter = answersAdapter
       binding.blindTastingContinueButton.setOnClickListener{ continueButtonTapped() }
   }

    fun continueButtonTapped() {
        // The first tap grades and every later tap finishes; hasGraded is never reset in this
        // class.
        if (!hasGraded) {
            answersAdapter.gradeAnswer()
            hasGraded = true
        } else {
            finishedQuestion()
        }
    }
    private fun finishedQuestion() {
        lessonInterface?.finishedQuestion(answeredCorrectly)
    }

    override fun onAnswerClick(position: Int) {
        // Any answer tap enables the button and turns it purple.
        binding.blindTastingContinueButton.isEnabled = true
        binding.blindTastingContinueButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    override fun answeredQuestion(correctly: Boolean) {
        lessonInterface?.answeredQuestion(correctly)
        // The button turns green or red to show the grade before the second tap moves on.
        if (correctly) {
         binding.blindTastingContinueButton.setBackgroundResource(R.drawable.solid_rounded_green)
        } else {
            binding.blindTastingContinueButton.setBackgroundResource(R.drawable.solid_rounded_red)
        }
        answeredCorrectly = correctly
    }


}
