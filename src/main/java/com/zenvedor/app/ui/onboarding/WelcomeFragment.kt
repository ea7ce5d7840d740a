package com.zenvedor.app.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.truewine.databinding.FragmentWelcomeBinding

/**
 * Shows the first onboarding screen with a fixed headline and swirl background. Its two buttons
 * become delegate calls: start learning goes to the learn step, and study goes to the study step.
 * It keeps no state beyond the view binding and the host-assigned delegate. Taps do nothing while
 * that delegate is null.
 */
class WelcomeFragment : Fragment() {

    private var _binding: FragmentWelcomeBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    var onboardingDelegate: OnboardingDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        // Fixed text set in code replaces whatever the layout defines for this view.
        binding.welcomeTitleTextView.text = "Build wine confidence with fun bite-sized lessons"

        binding.backgroundImageView.setImageResource(R.drawable.extra_fancy_swirl_background)

        binding.welcomeStartLearningButton.setOnClickListener {
            welcomeButtonClicked()
        }

        binding.welcomeStudyButton.setOnClickListener {
            goToStudyButtonClicked()
        }
    }

    /**
     * Public, so code holding this fragment can trigger the learn step just as the button does.
     */
    fun welcomeButtonClicked() {
        onboardingDelegate?.goToLearn()
    }

    fun goToStudyButtonClicked() {
        onboardingDelegate?.goToStudy()
    }

}
