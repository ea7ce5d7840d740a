/*
 * Shows a single quote and its source over a background image, with a Continue button that tells
 * the lesson to move on. The Quote travels from newInstance through the arguments Bundle to
 * onCreate before configureViews reads it.
 */
package com.zenvedor.app.ui.learn.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.Quote
import com.zenvedor.truewine.databinding.FragmentQuoteBinding

private const val ARG_QUOTE = "quote"

class QuoteFragment : Fragment() {

    private var _binding: FragmentQuoteBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Left uninitialized when no arguments are set, and configureViews then throws on its first
     * read.
     */
    lateinit var quote: Quote

    var lessonInterface: LessonExerciseInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            quote = it.getSerializable(ARG_QUOTE) as Quote
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentQuoteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        binding.backgroundImageView.setImageResource(R.drawable.swirly_background_purple)
        // Wraps the text in double quotes, so Drink well is shown as "Drink well".
        val quoteText = "\"${quote.text}\""
        binding.quoteTextView.text = quoteText
        // Puts a space, a dash and a space before the source text.
        val source = " - ${quote.source}"
        binding.sourceTextView.text = source

        binding.quoteContinueButton.setBackgroundResource(R.drawable.custom_rounded_corners_white)
        binding.quoteContinueButton.setOnClickListener {
            continueTapped()
        }
    }

    private fun continueTapped() {
        // Reports no result, as the Continue handler in PickPreferencesFragment also does.
        lessonInterface?.finishedQuestion(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(quote: Quote) =
            QuoteFragment().apply {
                arguments = Bundle().apply {
                    // Quote must be Serializable for this put and for the cast back in onCreate.
                    putSerializable(ARG_QUOTE, quote)
                }
            }
    }
}
