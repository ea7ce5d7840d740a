/*
 * Shows a countdown clock for a timed challenge and reports failure to a delegate when the clock
 * runs out. The limit travels in the fragment arguments built by newInstance, is read in onCreate,
 * and is drawn as mm:ss in onViewCreated. startTimer reads the binding, so it must be called while
 * the view exists. Each tick draws secondsLeft and then decrements it. onFinish goes through
 * endTimer to notify challengeFailureDelegate, while endTimerEarly stops the clock without
 * notifying anyone.
 */
package com.zenvedor.app.ui.learn.challenge

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvedor.truewine.databinding.FragmentChallengeTimerBinding

private const val ARG_TIME_LIMIT = "timeLimit"


class TimerChallengeFragment : Fragment() {
    private var _binding: FragmentChallengeTimerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: FragmentChallengeTimerBinding
    get() {
        return _binding!!
    }

    var challengeFailureDelegate: ChallengeFailureDelegate? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * Replaced in onCreate whenever arguments exist; getInt yields 0 if that bundle lacks the key.
     */
    private var timeLimit: Int = 120
    /**
     * Seconds still to be shown; reset to timeLimit by both onViewCreated and startTimer.
     */
    internal var secondsLeft: Int = 120


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            timeLimit = it.getInt(ARG_TIME_LIMIT)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(timeLimit: Int) =
            TimerChallengeFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TIME_LIMIT, timeLimit)
                }
            }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChallengeTimerBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        secondsLeft = timeLimit

        // Example: a limit of 125 gives minutes 2 and seconds 5, shown as "02:05".
        val minutes: Int = secondsLeft / 60
        val seconds: Int = secondsLeft - (minutes * 60)
        var minuteString: String = "0$minutes"
        var secondString: String = "$seconds"
        if (seconds < 10) {secondString = "0$seconds"}

        binding.challengeTimerTextView.text = "$minuteString:$secondString"
    }


    fun endTimerEarly() {
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
        }
        // Cleared so a repeated call does nothing and the next startTimer builds a fresh timer.
        countdownTimer = null
    }


    fun startTimer() {
        // Each countdown runs the full time limit, as the display below counts down from it.
        val startTime: Long = (timeLimit * 1000).toLong()
        val timerTextView: TextView = binding.challengeTimerTextView
        secondsLeft = timeLimit
        countdownTimer = object: CountDownTimer(startTime, 1000) {

            // The display is driven by secondsLeft rather than millisUntilFinished, so each tick
            // shows the value before it is decremented.
            override fun onTick(millisUntilFinished: Long) {
                val minutes: Int = secondsLeft / 60
                val seconds: Int = secondsLeft - (minutes * 60)
                var minuteString: String = "0$minutes"
                var secondString: String = "$seconds"
                if (seconds < 10) {secondString = "0$seconds"}
                timerTextView.text = "$minuteString:$secondString"
                secondsLeft -= 1
                return
            }

            // endTimer cancels the timer and reports the failure; then the display is forced to
            // zero.
            override fun onFinish() {
                endTimer()
                timerTextView.text = "00:00"
            }
        }

        countdownTimer!!.start()
    }


    /**
     * Unlike endTimerEarly, this reports a failed challenge, and countdownTimer keeps its
     * reference.
     */
    internal fun endTimer() {
        if (countdownTimer != null) {countdownTimer!!.cancel()}
        challengeFailureDelegate?.failedChallenge()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // A challenge left while the clock runs is not failed later by a clock nobody sees.
        endTimerEarly()
        this._binding = null
    }



}
