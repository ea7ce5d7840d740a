package com.zenvedor.app.ui.learn.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.truewine.databinding.FragmentInfoBinding

/**
 * Key shared by newInstance and onCreate for the serialized Info.
 */
private const val ARG_INFO = "info"

class InfoFragment : Fragment() {
    private var _binding: FragmentInfoBinding? = null
    private val binding get() = _binding!!
    private lateinit var info: Info
    var lessonInterface: LessonExerciseInterface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Left uninitialized when no arguments are set, and configureViews would then throw on
            // info.
            info = it.getSerializable(ARG_INFO) as Info
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentInfoBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureViews()
    }

    /**
     * Drops the binding once the view is destroyed; the getter throws if used after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets the old view hierarchy be freed while the fragment itself stays alive.
        _binding = null
    }

    private fun configureViews() {
        // images
        binding.backgroundImageView.setImageResource(R.drawable.swirly_background_purple)
        binding.infoTitleTextView.text = info.title
        binding.infoExplanationTextView.text = info.explanation
        // continue button
        binding.infoContinueButton.setBackgroundResource(R.drawable.custom_rounded_corners_white)
        // The listener calls continueButtonClicked, which only forwards to lessonInterface if one
        // has been set.
        binding.infoContinueButton.setOnClickListener{
            continueButtonClicked()
        }
    }

    /**
     * Passes null because an info screen has no answer; without a lessonInterface the tap does
     * nothing.
     */
    fun continueButtonClicked() {
        lessonInterface?.let {
            it.finishedQuestion(null)
        }
    }


    companion object {
        /**
         * Creates a new info fragment and puts the given info into a Bundle
         * that is attached to the fragment as its arguments.
         * @param info - the model object for this fragment
         * @return A new fragment with the info as its arguments
         */
        @JvmStatic
        fun newInstance(info: Info) =
            InfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_INFO, info)
                }
            }
    }
}
