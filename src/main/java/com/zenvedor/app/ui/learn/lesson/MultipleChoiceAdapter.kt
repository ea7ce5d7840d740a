/*
 * Lists multiple-choice answers, lets the user select one and later colours that choice as right
 * or wrong. A tap on a row's container sets selectedAnswerPosition, reports the position to
 * listener and rebinds the rows so only the selected one is highlighted. gradeAnswer sets
 * shouldGrade and rebinds every row. During binding the selected row reports its result to
 * listener, and later taps no longer change the selection.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.MultipleChoiceAnswer
import com.zenvedor.truewine.databinding.AnswerChoiceItemBinding
import android.view.View

class MultipleChoiceAdapter(private val answers : List<MultipleChoiceAnswer>) : RecyclerView.Adapter<MultipleChoiceAdapter.ViewHolder>() {

    var listener : MultipleChoiceAnswerListener? = null

    /**
     * Null until the first tap, so before any tap no row gets the purple background and grading
     * reports nothing.
     */
    private var selectedAnswerPosition : Int? = null

    private var shouldGrade = false
    /**
     * Cleared by the first bind after gradeAnswer, which locks the selection; this adapter never
     * sets it back to true.
     */
    private var canChangeSelection = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: AnswerChoiceItemBinding =
            AnswerChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val answer = answers[position]
        holder.bind(answer = answer, position = position)
    }

    override fun getItemCount(): Int {
       return answers.size
    }

    /**
     * Declared inner so it can read and change the adapter's selection state and call the
     * adapter's notify methods.
     */
    inner class ViewHolder(binding: AnswerChoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val answerTextView : TextView = binding.answerTextView
        val answerContainer : View = binding.answerContainer

        init {
            // Define  click listener for the ViewHolder's View
            answerContainer.setOnClickListener {
                answerTapped()
              }

            }

        fun bind(answer : MultipleChoiceAnswer, position: Int) {
            answerTextView.text = answer.answerText

             // Text colour and background are reset on every bind because a recycled holder keeps
             // the styling of the row it showed before.
             answerTextView.setTextColor(Color.BLACK)
            if (position == selectedAnswerPosition){
                answerTextView.setBackgroundResource(R.drawable.custom_rounded_corners_purple)
            } else {
                answerTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
            }

            if (shouldGrade)  {
                canChangeSelection = false

                // The result comes from the isRight flag of the answer at the selected position;
                // with no selection, every row takes the grey branch and listener is not called.
                if (selectedAnswerPosition != null && position == selectedAnswerPosition && answer.isRight) {
                    // this one was selected and it was correct
                    listener?.answeredQuestion(correctly = true)
                    answerTextView.setBackgroundResource(R.drawable.custom_rounded_corners_green)
                } else if (selectedAnswerPosition != null && position == selectedAnswerPosition && !answer.isRight) {
                    // this one was wrong
                    listener?.answeredQuestion(correctly = false)
                    answerTextView.setBackgroundResource(R.drawable.custom_rounded_corners_red)
                } else {
                    // this one wasn't selected
                    answerTextView.setTextColor(Color.GRAY)
                }
            }

        }

        fun answerTapped() {

            if (canChangeSelection) {
                Log.d("TAG", "@self card tapped")
                // The position is read when the tap happens, so it matches the row's current place
                // in the adapter.
                selectedAnswerPosition = absoluteAdapterPosition
                answerTextView.setTextColor(Color.parseColor("#FFBB86FC"))
                listener?.onAnswerClick(absoluteAdapterPosition)

                for ((index, answer) in answers.withIndex()) {
                    if (index == position){
                        Log.d("TAG", "Tapped one definitely")
                    } else {
                        notifyItemChanged(index)
                    }
                }
                // Rebinding every row makes bind draw the old selection white and the new one
                // purple.
                notifyDataSetChanged()
            }

        }
    }

    fun gradeAnswer() {
        // Grading runs inside bind, so it takes effect only when the notify call rebinds the rows.
        shouldGrade = true
        notifyDataSetChanged()
    }

}
