/*
 * Shows an ungraded encouragement step between exercises, with fixed congratulation text, a header
 * image and one fun fact. The FunFact travels in the arguments bundle from newInstance and is read
 * in onCreate before onViewCreated fills in the view. Tapping continue tells lessonInterface the
 * step is done and passes null, because nothing was graded.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.FunFact
import com.zenvedor.truewine.databinding.FragmentEncouragementBinding

/**
 * Key used by newInstance to store the fact and by onCreate to read it back.
 */
private const val ARG_FUN_FACT = "funFact"

class EncouragementFragment : Fragment() {
    private lateinit var funFact: FunFact
    private var _binding: FragmentEncouragementBinding? = null

    /**
     * Valid only while the view exists; reading it after onDestroyView nulls _binding throws.
     */
    private val binding get() = _binding!!

    var lessonInterface: LessonExerciseInterface? = null

    // Lifecycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, funFact stays uninitialised and onViewCreated throws on the lateinit
        // field.
        arguments?.let {
            funFact = it.getSerializable(ARG_FUN_FACT) as FunFact
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentEncouragementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Customize ui
        binding.frameLayout3.setBackgroundColor(Color.WHITE)
        binding.headerImageView.setImageResource(R.drawable.encouragement_header)
        binding.encouragementTitleTextView.text = "Great job."
        binding.subtitleTextView.text = "Keep it up!"
        binding.didYouKnowTextView.text = "Did you know?"

        // Populate with data
        binding.funFactTextView.text = funFact.funFact

        // Add listeners
        binding.continueButton.setOnClickListener {
            continueButtonTapped()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Actions

    fun continueButtonTapped() {
        // A null result marks the step as ungraded; if no lesson is attached, the tap does
        // nothing.
        lessonInterface?.finishedQuestion(null)
    }

    companion object {
        @JvmStatic
        fun newInstance(funFact: FunFact) =
            EncouragementFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_FUN_FACT, funFact)
                }
            }
    }
}
