/*
 * Shows a welcome screen with a fixed title and swirl background and routes its two buttons.
 * Subscribe opens the basic paywall activity and then asks the delegate to finish onboarding. Not
 * now hands control back to the delegate's welcome step. The host must set onboardingDelegate
 * before either button has any effect on the flow.
 */
package com.zenvedor.app.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.truewine.databinding.FragmentEarlyUserWelcomeBinding

class EarlyUserWelcomeFragment : Fragment() {

    private var _binding: FragmentEarlyUserWelcomeBinding? = null
    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    var onboardingDelegate: OnboardingDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEarlyUserWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        binding.welcomeTitleTextView.text = "Thank you for being here early!"

        binding.backgroundImageView.setImageResource(R.drawable.extra_fancy_swirl_background)

        binding.earlyWelcomeSubscribeButton.setOnClickListener {
            subscribeClicked()
        }

        binding.notNowButton.setOnClickListener {
            notNowClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views here, while the fragment itself may live on.
        _binding = null
    }

    fun subscribeClicked() {
        // requireContext throws if the fragment is detached. The paywall is started before the
        // delegate is told to finish.
        val intent = Intent(requireContext(), BasicPaywallActivity::class.java)
        startActivity(intent)
        onboardingDelegate?.finishOnboarding()
    }

    fun notNowClicked() {
        onboardingDelegate?.goToWelcome()
    }


}
