/*
 * Shows the remaining lives as three hearts and reports failure when they run out. onViewCreated
 * draws the hearts; the host calls loseLife to remove one, and finishChallenge to hide them all.
 * Failure is reported through ChallengeFailureDelegate.
 */
package com.zenvedor.app.ui.learn.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.truewine.databinding.FragmentChallengeLivesBinding

class LivesChallengeFragment : Fragment() {

    private var _binding: FragmentChallengeLivesBinding? = null
    private val binding get() = _binding!!

    var challengeFailureDelegate: ChallengeFailureDelegate? = null

    /**
     * Starts at three to match the hearts; it is a plain field, so a recreated fragment starts
     * full again.
     */
    private var numberOfLives = 3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeLivesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.heartIconView1.setBackgroundResource(R.drawable.heart_icon)
        binding.heartIconView2.setBackgroundResource(R.drawable.heart_icon)
        binding.heartIconView3.setBackgroundResource(R.drawable.heart_icon)
    }

    /**
     * Touches the binding, so call it only while the view exists. 3→2 hides heart 3, 2→1 hides
     * heart 2, and 1→0 reports failure with heart 1 still visible.
     */
    fun loseLife() {
        numberOfLives--
        if (numberOfLives == 2) {
            binding.heartIconView3.visibility = View.GONE
        }

        if (numberOfLives == 1) {
            binding.heartIconView2.visibility = View.GONE
        }

        if (numberOfLives == 0) {
            challengeFailureDelegate?.failedChallenge()
        }
    }

    fun finishChallenge() {
        binding.heartIconView1.visibility = View.GONE
        binding.heartIconView2.visibility = View.GONE
        binding.heartIconView3.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
