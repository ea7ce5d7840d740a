/*
 * Runs a describe-the-photo question as a list of tappable answer rows, where the user picks as
 * many answers as rightAnswers holds. Each tap toggles a row position in selectedIndices, reports
 * through describePhotoListener whether enough are picked, and redraws every row. Once the count
 * is reached, further taps are ignored. gradeChoices then switches the rows to graded colours,
 * works out whether every pick is a right answer, and reports that through finishedQuestion.
 */
package com.zenvedor.app.ui.learn.lesson

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.truewine.databinding.TapPairItemBinding

class DescribePhotoAdapter(private val allAnswers: List<String>, private val describePhotoQuestion: DescribePhoto) :
    RecyclerView.Adapter<DescribePhotoAdapter.ViewHolder>() {

    var describePhotoListener: DescribePhotoListener? = null

    /**
     * These are positions into allAnswers in tap order, and the list never holds more than
     * rightAnswers.size entries.
     */
    private var selectedIndices: List<Int> = emptyList()
    /**
     * Set once the selection is full, which locks further taps; gradeChoices does not change it.
     */
    private var hasGraded: Boolean = false
    private var shouldGrade: Boolean = false
    private var answeredCorrectly = true

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            TapPairItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       holder.bind(allAnswers[position], position)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = allAnswers.size

    /**
     * Rebinding every row applies the graded colours, since bind checks shouldGrade. The result
     * comes from every selected answer, bound or not, and is reported once.
     */
    fun gradeChoices() {
        shouldGrade = true
        // With rightAnswers "red" and "oak" and picks "red" and "plum", plum fails and the result
        // is false; an empty selection gives true, since all over nothing holds.
        answeredCorrectly = selectedIndices.all { describePhotoQuestion.rightAnswers.contains(allAnswers[it]) }
        notifyDataSetChanged()
        describePhotoListener?.finishedQuestion(answeredCorrectly)
    }

    inner class ViewHolder(binding: TapPairItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val pairOptionTextView = binding.tapPairTextView
        private val pairContainer = binding.pairContainer

        init {
            pairContainer.setOnClickListener{
                optionTapped()
            }
        }

        fun optionTapped(){
            if (hasGraded) { return }

            // A second tap on a picked row removes it, and a new pick is added only while the
            // count is below what is needed.
            if (selectedIndices.contains(absoluteAdapterPosition)) {
                selectedIndices = selectedIndices.filter { item -> item != absoluteAdapterPosition }
            } else if (selectedIndices.size < describePhotoQuestion.rightAnswers.size) {
                selectedIndices += absoluteAdapterPosition
            }
            // Reaching the count, such as 2 of 2, reports true and locks the rows, so the
            // selection cannot change before grading.
            if (selectedIndices.size == describePhotoQuestion.rightAnswers.size) {
                describePhotoListener?.selectedEnough(true)
                hasGraded = true
            } else {
                describePhotoListener?.selectedEnough(false)
            }
            // Every row is redrawn because bind works out the purple highlight from
            // selectedIndices.
            notifyDataSetChanged()
        }

        /**
         * Reports selectedEnough(true) and colours each row during grading.
         */
        fun bind(text: String, position: Int) {
           pairOptionTextView.text = text
            if (shouldGrade) {
                describePhotoListener?.selectedEnough(true)
                val isCorrect = describePhotoQuestion.rightAnswers.contains(text)
                // Picked right answers turn green and picked wrong ones red, while unpicked rows
                // stay white even when they are right answers.
                if (isCorrect && selectedIndices.contains(position)) {
                    pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_green)
                    pairOptionTextView.setTextColor(Color.parseColor("#1AB971"))
                } else if (!isCorrect && selectedIndices.contains(position)) {
                    pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_red)
                    pairOptionTextView.setTextColor(Color.parseColor("#E8164F"))
                } else {
                    pairOptionTextView.setTextColor(Color.parseColor("#2E3640"))
                    pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
                }
            } else if (selectedIndices.contains(position)) {
                pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_purple)
                pairOptionTextView.setTextColor(Color.parseColor("#7B46E6"))
            } else {
                pairOptionTextView.setTextColor(Color.parseColor("#2E3640"))
                pairOptionTextView.setBackgroundResource(R.drawable.custom_rounded_corners_white)
            }
        }
    }
}
