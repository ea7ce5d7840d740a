/*
 * Drives a match-the-pairs exercise in which each item is one option and two taps form a guess,
 * checked against the pairs map in either direction. All selection state lives in the adapter: the
 * two tapped indexes, the grading result, the matched indexes and a finished flag. Every tap,
 * grade and reset calls notifyDataSetChanged, so bind restyles all items from that state. A task
 * posted 1000 ms after each guess clears the selection. After the last match the listener is told,
 * and all items are then drawn as done; the listener also hears of each wrong guess.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.Color
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.truewine.databinding.TapPairItemBinding

/**
 * pairsList holds every option in display order, and grading looks each tapped option's text up as
 * a key in pairs.
 */
class TapPairsAdapter(
    private val pairs: Map<String, String>,
    private val pairsList: List<String>
) : RecyclerView.Adapter<TapPairsAdapter.ViewHolder>() {

    /**
     * Both are set in onCreateViewHolder, which runs before any holder can take a tap, so they
     * exist by the time markRight or markWrong posts.
     */
    private lateinit var handler: Handler
    private lateinit var runnableTask: Runnable

    var tapPairsListener: TapPairsInterface? = null

    private var firstSelectedIndex: Int? = null
    private var secondSelectedIndex: Int? = null
    /**
     * Indexes of matched options, two added per correct pair; the exercise is done when its size
     * equals pairsList.size.
     */
    private var alreadyGraded = listOf<Int>()
    private var isFinishedWithPairs = false
    /**
     * null while a guess is pending, then true or false after grading until the reset task runs;
     * bind picks the styling from it.
     */
    private var hasCorrectPair: Boolean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TapPairItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Clears the selection so the next two taps start a new guess, and sets
        // isFinishedWithPairs after the last match.
        runnableTask = Runnable {
            firstSelectedIndex = null
            secondSelectedIndex = null
            hasCorrectPair = null
            if (pairsList.size == alreadyGraded.size) {
                Log.d("Tap Pairs Adapter", "Finished grading")
                firstSelectedIndex = null
                secondSelectedIndex = null
                isFinishedWithPairs = true
            }
            notifyDataSetChanged()
        }
        // The no-argument Handler uses the looper of the calling thread, the one creating the
        // views.
        handler = Handler()

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tapPair = pairsList[position]
        holder.bind(tapPair, position)
    }

    override fun getItemCount(): Int {
        return pairsList.size
    }

    inner class ViewHolder(binding: TapPairItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val pairOptionTextView = binding.tapPairTextView
        private val pairContainer = binding.pairContainer

        init {
            pairContainer.setOnClickListener {
                optionTapped()
            }
        }

        fun optionTapped() {
            // Options that are already matched can't be picked again
            if (alreadyGraded.contains(absoluteAdapterPosition)) {
                return
            }
            // A third tap during the 1000 ms wait finds both indexes set, so it changes nothing
            // and only redraws.
            if (firstSelectedIndex == null) {
                firstSelectedIndex = absoluteAdapterPosition
            } else if (secondSelectedIndex == null) {
                // Tapping the same option twice gives two equal indexes, and grading then needs
                // pairs to map that text to itself.
                secondSelectedIndex = absoluteAdapterPosition
                gradePair()
            }
            notifyDataSetChanged()
        }

        private fun gradePair() {
            if (firstSelectedIndex != null) {
                val firstChoice = pairsList[firstSelectedIndex!!]
                if (secondSelectedIndex != null) {
                    val secondChoice = pairsList[secondSelectedIndex!!]
                    // Either item may be tapped first. With pairs {A to 1} and taps on 1 then A,
                    // pairs[1] is null but pairs[A] is 1, so the guess is right.
                    if (pairs[firstChoice] == secondChoice || pairs[secondChoice] == firstChoice) {
                        markRight()
                    } else {
                        markWrong()
                    }
                }
            }
        }

        private fun markRight() {
            hasCorrectPair = true

            notifyDataSetChanged()
            if (firstSelectedIndex != null) {
                val firstIndex = firstSelectedIndex!!
                if (secondSelectedIndex != null) {
                    val secondIndex = secondSelectedIndex!!
                    // With two options, one match makes the size 2, equal to pairsList.size, so
                    // finishedPairs fires at once while the reset task is still pending.
                    alreadyGraded = alreadyGraded + firstIndex + secondIndex
                    handler.postDelayed(runnableTask, 1000)

                    if (alreadyGraded.size == pairsList.size) {
                        tapPairsListener?.finishedPairs()
                    }
                }
            }
        }

        private fun markWrong() {
            hasCorrectPair = false
            // A wrong guess leaves alreadyGraded unchanged, so both options can be picked again
            // after the reset.
            tapPairsListener?.missedPair()

            notifyDataSetChanged()
            handler.postDelayed(runnableTask, 1000)
        }

        fun bind(text: String, position: Int) {
            pairOptionTextView.text = "    $text    "

            if (isFinishedWithPairs) {
                pairOptionTextView.setTextColor(Color.parseColor("#c9d6e8"))
                pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
            }
            else {
                // Selected items keep the pending styling until graded, then the right or wrong
                // styling until the reset task clears the indexes.
                if (position == firstSelectedIndex || position == secondSelectedIndex) {
                    if (hasCorrectPair == true) {
                        pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_green)
                        pairOptionTextView.setTextColor(Color.parseColor("#1AB971"))
                    }
                    else if (hasCorrectPair == false) {
                        pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_red)
                        pairOptionTextView.setTextColor(Color.parseColor("#E8164F"))
                    }
                    else {
                        pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_purple)
                        pairOptionTextView.setTextColor(Color.parseColor("#7B46E6"))
                    }
                }
                else {
                    if (alreadyGraded.contains(position)) {
                        pairOptionTextView.setTextColor(Color.parseColor("#c9d6e8"))
                        pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
                    }
                    else {
                        pairOptionTextView.setTextColor(Color.parseColor("#2E3640"))
                        pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
                    }
                }

                pairOptionTextView.bringToFront()
            }
        }
    }
}
