package com.zenvedor.app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.truewine.databinding.FragmentStudyIntroPaywallBinding

/**
 * Shows the study-track paywall intro with two actions. Subscribe opens the basic paywall activity
 * without calling the delegate. Try sample asks the delegate to move to the practice questions
 * step. Listeners are attached each time the view is created. The delegate stays null until the
 * host assigns it.
 */
class StudyIntroPaywallFragment : Fragment() {

    private var _binding: FragmentStudyIntroPaywallBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    var onboardingDelegate: OnboardingDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStudyIntroPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {

        binding.studySubscribeButton.setOnClickListener {
            subscribeTapped()
        }

        binding.trySampleButton.setOnClickListener {
            trySampleSetTapped()
        }
    }

    private fun subscribeTapped() {
        // requireContext throws if the fragment is no longer attached to a context.
        val intent = Intent(requireContext(), BasicPaywallActivity::class.java)
        startActivity(intent)
    }

    private fun trySampleSetTapped() {
        onboardingDelegate?.goToPracticeQuestions()
    }


}
