/*
 * Binds a list of multiple-choice answers as tappable rows that allow a single selection. Each
 * ViewHolder wires its container click to answerTapped, which stores the tapped row index in
 * adapter-level state, notifies the listener and asks the list to redraw. On that redraw, bind
 * highlights only the selected row in purple and resets every other row to white.
 * canChangeSelection gates taps, and any tap is ignored while it is false.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.MultipleChoiceAnswer
import com.zenvedor.truewine.databinding.AnswerChoiceItemBinding

class FunQuestionAdapter(private val answers: List<MultipleChoiceAnswer>) : RecyclerView.Adapter<FunQuestionAdapter.ViewHolder>() {

    var listener: FunQuestionListener? = null
    /**
     * Null until the first tap, so at first every row binds with the white background.
     */
    private var selectedAnswerPosition: Int? = null
    private var canChangeSelection = true

    inner class ViewHolder(binding: AnswerChoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val answerTextView: TextView = binding.answerTextView
        val answerContainer: View = binding.answerContainer

        init {
            // The click listener is attached once per holder, and the row index is read at tap
            // time, so a recycled holder reports the row it currently shows.
            answerContainer.setOnClickListener {
                answerTapped()
            }
        }

        fun bind(answer: MultipleChoiceAnswer, position: Int) {
            answerTextView.text = answer.answerText
            answerTextView.setTextColor(Color.BLACK)

            // Only the row matching the stored selection is purple and all others are reset, so
            // recycled views never keep a stale highlight.
            if (position == selectedAnswerPosition) {
                answerTextView.setBackgroundResource(R.drawable.custom_rounded_corners_purple)
            } else {
                answerTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
            }
        }

        fun answerTapped() {
            // Once selection is locked, a tap neither changes the highlight nor reaches the
            // listener.
            if (!canChangeSelection) return
            selectedAnswerPosition = absoluteAdapterPosition
            answerTextView.setTextColor(Color.parseColor("#FFBB86FC"))
            // The listener receives the absolute adapter index, which lines up with indices in
            // answers.
            listener?.onAnswerTap(absoluteAdapterPosition)

            for ((i, answer) in answers.withIndex()) {
                if (i == position) {
                    Log.d("TAG", "Tapped one definitely")
                } else {
                    notifyItemChanged(i)
                }
            }
            // A full refresh rebinds every row, clearing the previous highlight and drawing the
            // new one.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AnswerChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val answer = answers[position]
        holder.bind(answer, position)

    }

}
