/*
 * Lists the answer options of a preferences question in a RecyclerView and lets the user toggle
 * several of them. A tap on a row toggles that row's position in selectedIndices and notifies the
 * listener. It then redraws every row so that bind colours the selected rows purple and the rest
 * white. The adapter owns the selection state. The listener hears about every tap, and for each
 * newly added selection it also receives the matching entry from question.possibleAnswers.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.PickPreferences
import com.zenvedor.truewine.databinding.TapPairItemBinding

class PickPreferencesAdapter(
    private val allAnswers: List<String>,
    private val question: PickPreferences
) : RecyclerView.Adapter<PickPreferencesAdapter.ViewHolder>() {

    /**
     * Positions currently selected, in tap order; each change replaces the list rather than
     * mutating it.
     */
    private var selectedIndices = listOf<Int>()
    /**
     * When null, taps only change the row colours.
     */
    var listener: FunQuestionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TapPairItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(allAnswers[position], position)
    }

    override fun getItemCount(): Int = allAnswers.size

    /**
     * Inner class so that it can read and replace selectedIndices and call notifyDataSetChanged on
     * the adapter.
     */
    inner class ViewHolder(binding: TapPairItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val pairOptionTextView: TextView = binding.tapPairTextView
        private val pairContainer: View = binding.pairContainer

        init {
            pairContainer.setOnClickListener {
                optionTapped()
            }
        }

        fun optionTapped() {
            val index = absoluteAdapterPosition
            // onAnswerTap fires on every tap, whether the tap selects or deselects, before the
            // selection changes.
            listener?.onAnswerTap(index)

            if (selectedIndices.contains(index)) {
                // Tapping a selected option removes it, for example [0, 2] with a tap on 2 becomes
                // [0].
                selectedIndices = selectedIndices.filter { it != index }
            } else {
                // New selections are added only while fewer than possibleAnswers.size are chosen,
                // and answeredQuestion fires only for additions, not removals.
                if (selectedIndices.size < question.possibleAnswers.size) {
                    selectedIndices = selectedIndices + index
                    val selectedAnswer = question.possibleAnswers[index]
                    listener?.answeredQuestion(selectedAnswer)
                }
            }
            // Redraws all rows so every row's colours match the new selection.
            notifyDataSetChanged()
        }

        fun bind(text: String, position: Int) {
            pairOptionTextView.text = text
            // Selected rows get a purple background and text; other rows get dark text on white.
            if (selectedIndices.contains(position)) {
                pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_purple)
                pairOptionTextView.setTextColor(Color.parseColor("#7B46E6"))
            } else {
                pairOptionTextView.setTextColor(Color.parseColor("#2E3640"))
                pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
            }
        }
    }
}
