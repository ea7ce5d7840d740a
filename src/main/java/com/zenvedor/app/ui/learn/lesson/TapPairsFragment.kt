/*
 * Shows a tap-the-pairs exercise. newInstance stores a serialized TapPairs in the arguments
 * bundle, and onCreate reads it back. Its keys and values are shuffled into one tag list for
 * TapPairsAdapter, which reports back through TapPairsInterface. A missed pair goes straight to
 * lessonInterface as a wrong answer. finishedPairs only unlocks the continue button, and tapping
 * that button reports the question finished. While the host leaves lessonInterface null, both
 * reports are dropped.
 */
package com.zenvedor.app.ui.learn.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.TapPairs
import com.zenvedor.truewine.databinding.FragmentTapPairsBinding
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

private const val ARG_TAP_PAIRS = "tapPairs"

class TapPairsFragment : Fragment(), TapPairsInterface {
    private var _binding: FragmentTapPairsBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Assigned only when arguments exist, so the fragment must come from newInstance or
     * onViewCreated throws on first access.
     */
    private lateinit var tapPairs: TapPairs

    var lessonInterface: LessonExerciseInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tapPairs = it.getSerializable(ARG_TAP_PAIRS) as TapPairs
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTapPairsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both a null and an empty stem fall back to the default prompt.
        if (tapPairs.questionStem != null) {
            if (tapPairs.questionStem != "") {
                binding.tapPairsQuestionStemTextView.text = tapPairs.questionStem
            } else {
                binding.tapPairsQuestionStemTextView.text = "Tap the pairs"
            }
        } else {
            binding.tapPairsQuestionStemTextView.text = "Tap the pairs"
        }

        setUpTagsView()
        setUpContinueButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Reverses the grey, disabled state set in setUpContinueButton, so Continue is only usable
     * after the adapter signals completion.
     */
    override fun finishedPairs() {
        binding.tapPairsContinueButton.isEnabled = true
        binding.tapPairsContinueButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    /**
     * Each miss is reported when the adapter calls this, and the continue button is left
     * unchanged.
     */
    override fun missedPair() {
        lessonInterface?.answeredQuestion(false)
    }

    private fun setUpContinueButton() {
        binding.tapPairsContinueButton.isEnabled = false
        binding.tapPairsContinueButton.setBackgroundResource(R.drawable.solid_rounded_grey)

        binding.tapPairsContinueButton.setOnClickListener { continueButtonTapped() }
    }

    fun continueButtonTapped() {
        lessonInterface?.finishedQuestion(true)
    }

    private fun setUpTagsView() {
        // Keys and values are merged so each side of a pair becomes its own tag; a map of 3 pairs
        // gives 6 tags, shuffled so the display order no longer follows the map.
        val onlyPairs = tapPairs.pairs.keys.toList() + tapPairs.pairs.values.toList()
        val shuffledPairs = onlyPairs.shuffled()

        // The FlowLayoutManager lays out the pair tags in a wrap-style flow layout
        val layoutManager = FlowLayoutManager().maxItemsPerLine(4)
        binding.tagLayout.setLayoutManager(layoutManager)
        // The adapter gets the full map to match taps against, and the shuffled list to display.
        val adapter = TapPairsAdapter(tapPairs.pairs, shuffledPairs)
        adapter.tapPairsListener = this
        binding.tagLayout.setAdapter(adapter)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment TapPairsFragment.
         */
        @JvmStatic
        fun newInstance(tapPairs: TapPairs) =
            TapPairsFragment().apply {
                // Storing the data in arguments lets the fragment be recreated with the same
                // pairs.
                arguments = Bundle().apply {
                    putSerializable(ARG_TAP_PAIRS, tapPairs)
                }
            }
    }
}
