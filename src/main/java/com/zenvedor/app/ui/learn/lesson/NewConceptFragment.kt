/*
 * Shows an ungraded "new concept" card and lets the lesson move on. newInstance stores the
 * NewConcept in the argument Bundle, and onCreate reads it back. onViewCreated then fills the
 * title and explanation and enables the continue button at once. Tapping continue sends
 * finishedQuestion(null) to lessonInterface, since there is no answer to report.
 */
package com.zenvedor.app.ui.learn.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.NewConcept
import com.zenvedor.truewine.databinding.FragmentNewConceptBinding

/**
 * newInstance and onCreate must use this same key.
 */
private const val ARG_NEW_CONCEPT = "newConceptQuestion"

class NewConceptFragment : Fragment() {

    private lateinit var newConcept: NewConcept
    private var _binding: FragmentNewConceptBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView, since _binding is cleared there.
     */
    private val binding get() = _binding!!

    /**
     * Set by the host, and calls through it are null-safe, so a tap does nothing while it is
     * unset.
     */
    var lessonInterface: LessonExerciseInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments are required, or newConcept stays unset and configureViews throws.
            newConcept = it.getSerializable(ARG_NEW_CONCEPT) as NewConcept
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    companion object {
        @JvmStatic
        fun newInstance(newConcept: NewConcept) =
            NewConceptFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_NEW_CONCEPT, newConcept)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNewConceptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun configureViews() {
        binding.tagTextView.text = "NEW CONCEPT"
        binding.conceptTitleTextView.text = newConcept.name
        binding.conceptExplanationTextView.text = newConcept.explanation

        // Unlike a question, there is nothing to select, so the button is usable straight away.
        binding.continueButton.isEnabled = true
        binding.continueButton.setBackgroundResource(R.drawable.solid_rounded_purple)

        binding.continueButton.setOnClickListener { continueButtonTapped() }
    }

    fun continueButtonTapped() {
        // The null outcome matches the nullable result type the multiple choice screen also
        // passes.
        this.lessonInterface?.finishedQuestion(null)
    }

}
