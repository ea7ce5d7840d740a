/*
 * Presents the learn-track paywall intro. Subscribe opens the basic paywall. Not now opens sign-in
 * or sign-up only for users the subscription interactor does not report as subscribers. Both paths
 * end with finishOnboarding on the host-assigned delegate. A null delegate makes that last step a
 * no-op.
 */
package com.zenvedor.app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvedor.app.ui.onboarding.signupsignin.SignInSignUpActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.truewine.databinding.FragmentLearnIntroPaywallBinding

class LearnIntroPaywallFragment : Fragment() {

    private var _binding: FragmentLearnIntroPaywallBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    var onboardingDelegate: OnboardingDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLearnIntroPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {

        binding.learnPaywallButton.setOnClickListener {
            subscribeTapped()
        }

        binding.notNowButton.setOnClickListener {
            goToCreateAccount()
        }
    }

    private fun subscribeTapped() {
        val intent = Intent(activity, BasicPaywallActivity::class.java)
        startActivity(intent)
        onboardingDelegate?.finishOnboarding()
    }

    private fun goToCreateAccount() {
        // A new interactor is built from the host activity on every tap, and requireActivity
        // throws if the fragment is detached.
        val subscriptionInteractor = SubscriptionInteractor(requireActivity())
        // Compared with == false, so the sign-in screen opens only when the check yields false.
        // Subscribers skip it and go straight to finishOnboarding below.
        if (subscriptionInteractor.isASubscriber() == false) {
            val intent = Intent(activity, SignInSignUpActivity::class.java)
            startActivity(intent)
        }

        onboardingDelegate?.finishOnboarding()
    }

}
