/*
 * Failure screen for a challenge that tells whether lives or time ran out. onCreate reads the
 * lives flag and asks ChallengeInteractor once whether a retry is allowed; configureViews then
 * sets the message and the main button's label and action. The main button either ends the
 * activity or opens the paywall. Subscribers do not see that button, which leaves only the dismiss
 * button, and it always ends the activity.
 */
package com.zenvedor.app.ui.learn.challenge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.ChallengeInteractor
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.truewine.databinding.FragmentFailChallengeBinding

private const val ARG_USED_LIVES = "usedLives"

class FailChallengeFragment : Fragment() {

    private var _binding: FragmentFailChallengeBinding? = null
    private val binding get() = _binding!!

    private var usedLives: Boolean? = null

    private lateinit var challengeInteractor: ChallengeInteractor
    /**
     * Fixed in onCreate as the negation of isOnTortureBreak; both the button label and its tap
     * action read it.
     */
    private var canRetry = false

    companion object {
        @JvmStatic
        fun newInstance(usedLives: Boolean): FailChallengeFragment {
            val fragment = FailChallengeFragment();
            val args = Bundle().apply {
                putBoolean(ARG_USED_LIVES, usedLives)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            usedLives = it.getBoolean(ARG_USED_LIVES)
        }

        // The interactor is created here, before any view exists, because configureViews needs
        // canRetry already set.
        val activity = requireActivity() as Activity
        challengeInteractor = ChallengeInteractor(activity)
        canRetry = !challengeInteractor.isOnTortureBreak()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFailChallengeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        binding.imageView2.setImageResource(R.drawable.broken_wine_bottle)

        // Only an explicit true picks the lives message; false and a null flag (no arguments) both
        // show the time message.
        if (usedLives == true) {
            binding.failedChallengeMessageTextView.text = "You ran out of lives!"
        } else {
            binding.failedChallengeMessageTextView.text = "You ran out of time!"
        }

        if (canRetry) {
            binding.failedChallengeMainButton.setText("Retry")
        } else {
            binding.failedChallengeMainButton.setText("Get unlimited retries")

        }

        val activity = requireActivity() as Activity
        val subscriptionInteractor = SubscriptionInteractor(activity)
        val isSubscriber = subscriptionInteractor.isASubscriber()

        // For subscribers the main button is hidden whatever canRetry is, so neither a retry nor
        // the paywall is offered here.
        if (isSubscriber) {
            binding.failedChallengeMainButton.visibility = View.GONE
        }

        binding.failedChallengeMainButton.setOnClickListener {
            mainActionTapped()
        }

        binding.failedChallengeDismissButon.setOnClickListener {
            this@FailChallengeFragment.activity?.finish()
        }
    }

    /**
     * Retry only closes this activity; it starts nothing itself.
     */
    private fun mainActionTapped() {
        if (canRetry) {
            activity?.finish()
        } else {
            showPaywall()
        }
    }

    /**
     * Finishing right after starting the paywall removes this screen, so leaving the paywall does
     * not return to it.
     */
    private fun showPaywall() {
        val intent = Intent(requireContext(), BasicPaywallActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
