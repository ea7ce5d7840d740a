/*
 * Success screen shown when a challenge is beaten. newInstance packs the challenge, the lives flag
 * and the optional course history into arguments, and onCreate reads them back. onViewCreated
 * creates the CourseInteractor, records course progress on first display, sets the message and
 * wires the continue button. The button either ends the activity or, when the course is now
 * finished, hands off to ChallengeFinishDelegate.
 */
package com.zenvedor.app.ui.learn.challenge

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.truewine.databinding.FragmentChallengeFinishBinding

private const val ARG_CHALLENGE = "challenge"
private const val ARG_COURSE_HISTORY = "courseHistory"

private const val ARG_USED_LIVES = "usedLives"

class ChallengeFinishFragment : Fragment() {

    private var _binding: FragmentChallengeFinishBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var challenge: Challenge? = null
    private var usedLives: Boolean = false
    private var courseHistory: CourseHistory? = null

    /**
     * Set in onViewCreated; the continue handler relies on it, which holds because the button can
     * only be tapped after that point.
     */
    private lateinit var courseInteractor: CourseInteractor

    /**
     * Set by the host; while it is null, a tap on a finished course does nothing and the activity
     * stays open.
     */
    var challengeFinishDelegate: ChallengeFinishDelegate? = null

    companion object {
        @JvmStatic
        fun newInstance(challenge: Challenge, usedLives: Boolean, courseHistory: CourseHistory?): ChallengeFinishFragment {
            val fragment = ChallengeFinishFragment()
            val args = Bundle().apply {
                putSerializable(ARG_CHALLENGE, challenge)
                putBoolean(ARG_USED_LIVES, usedLives)
                putSerializable(ARG_COURSE_HISTORY, courseHistory)
            }

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all fields keep their defaults: no challenge, no lives used and no
        // course history.
        arguments?.let {
            challenge = it.getSerializable(ARG_CHALLENGE) as Challenge
            usedLives = it.getBoolean(ARG_USED_LIVES)
            courseHistory = it.getSerializable(ARG_COURSE_HISTORY) as CourseHistory?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChallengeFinishBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        courseInteractor = CourseInteractor(requireActivity())

        // Progress is made when the screen first shows; a view recreated from saved state (a
        // rotation) does not record it again. Without a course history the challenge was taken
        // outside a course and nothing is recorded.
        if (courseHistory != null && savedInstanceState == null) {
            courseInteractor.makeProgressOnCurrentCourse()
        } else {
            Log.d("Challenge finish", "Course history was null, did not make progress")
        }

        binding.finishChallengeTextView.text = "Amazing work!"
        binding.finishChallengeMessageTextView.text = "You beat the challenge."
        binding.challengeSuccessImageView.setImageResource(R.drawable.gift_bottle)

        binding.continueButton2.setOnClickListener {
            finishChallengeButtonTapped()
        }

    }

    /**
     * Without a course history there is no course to check, so the activity just ends. hasFinished
     * is asked after onViewCreated has already called makeProgressOnCurrentCourse.
     */
    private fun finishChallengeButtonTapped() {
        Log.d("Challenge finish", "Finish challenge tapped")
        val history = courseHistory ?: run {
            activity?.finish()
            return
        }

        if (courseInteractor.hasFinished(history.course)) {
            challengeFinishDelegate?.beatChallengeToFinishCourse()
        } else {
            activity?.finish()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so this fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

}
