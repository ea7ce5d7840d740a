/*
 * Shows a question stem over a list of answer rows and reports which answer was picked. The
 * question is read from the arguments in onCreate and the views are filled in onViewCreated. The
 * fragment registers itself as the adapter's listener, so a row tap stores that answer's text and
 * enables the continue button. Pressing continue sends the text with the question's infoType to
 * the backend when a user id is saved, then calls finishedQuestion(null) on the lesson interface.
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
import com.zenvedor.app.models.learnmodels.FunQuestion
import com.zenvedor.app.workers.BackendInterface
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.truewine.databinding.FragmentFunQuestionBinding

/**
 * Bundle key written by newInstance and read by onCreate; if they differ, getSerializable returns
 * null and the cast in onCreate throws.
 */
private const val ARG_FUN_QUESTION = "funQuestion"

class FunQuestionFragment : Fragment(), FunQuestionListener {
    private var _binding: FragmentFunQuestionBinding? = null
    private val binding get() = _binding!!
    /**
     * Set only when arguments exist, yet configureViews reads it, so a fragment built without
     * newInstance fails there.
     */
    private lateinit var funQuestion: FunQuestion
    // recyclerView
    private lateinit var funQuestionAdapter: FunQuestionAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager

    // sending info back up to the lesson
    var lessonExerciseInterface: LessonExerciseInterface? = null
    /**
     * Stays empty until a row is tapped, and the continue button is disabled until then, so the
     * value sent is a tapped answer's text.
     */
    private var selectedAnswer = ""
    private var answer = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            funQuestion = it.getSerializable(ARG_FUN_QUESTION) as FunQuestion
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFunQuestionBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }
    
    fun configureViews() {
        binding.funBackgroundImageView.setImageResource(R.drawable.swirly_background_purple)
        binding.funQuestionStemTextView.text = funQuestion.questionStem
        // recycler view 
        setUpRecyclerView()
        setUpButtons()
    }
    
    private fun setUpRecyclerView() {
        // get everything from the model 
        val answers = funQuestion.answers
        // adapter
        funQuestionAdapter = FunQuestionAdapter(answers)
        // Row taps come back through onAnswerTap on this fragment.
        funQuestionAdapter.listener = this
        // layout manager
        linearLayoutManager = LinearLayoutManager(activity)
        binding.funQuestionRecyclerView.layoutManager = linearLayoutManager
        binding.funQuestionRecyclerView.adapter = funQuestionAdapter
    }
    
    fun setUpButtons() {
        // Select button
        binding.funQuestionContinueButton.setOnClickListener {
            // The user id is read at click time, not when the view is built.
            val userDefaultsTracker = UserDefaultsTracker(requireContext())
            val backendUserId = userDefaultsTracker.getBackendUserId()

            if (backendUserId != null) {
                // send the selected answer
                BackendInterface().sendFunQuestionInfo(backendUserId, funQuestion.infoType, selectedAnswer)
            } else {
                Log.d("FunQuestionFragment", "No saved backend user id")
            }
            // With no lesson interface set, the answer is still sent but the lesson does not move
            // on.
            lessonExerciseInterface?.let {
                it.finishedQuestion(null)
            }
        }
        // disable in the beginning
        binding.funQuestionContinueButton.isEnabled = false
        binding.funQuestionContinueButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }

    // options 
    override fun onAnswerTap(position: Int) {
        binding.funQuestionContinueButton.isEnabled = true
        binding.funQuestionContinueButton.setBackgroundResource(R.drawable.solid_rounded_purple)
        // position indexes the same list given to the adapter, e.g. tapping the third row
        // (position 2) stores answers[2].answerText; a later tap replaces it.
        selectedAnswer = funQuestion.answers[position].answerText
    }

    override fun answeredQuestion(answer: String) {
        this.answer = answer
    }

    companion object {
        /**
         * Stores the question under ARG_FUN_QUESTION, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(question: FunQuestion) =
            FunQuestionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FUN_QUESTION, question)
                }
            }
    }
}
