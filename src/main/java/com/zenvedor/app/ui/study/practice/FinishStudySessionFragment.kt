/*
 * Shows the last screen of a study session: newInstance stores the topic in the arguments bundle,
 * onCreate reads it back, and onCreateView puts it into a message and wires the button that closes
 * the hosting activity.
 */
package com.zenvedor.app.ui.study.practice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.truewine.app.R

private const val ARG_STUDY_TOPIC = "studyTopic"

class FinishStudySessionFragment : Fragment() {

    private var studyTopic: String? = null
    private lateinit var viewOfLayout: View
    private lateinit var continueButton: Button

    companion object {
        /**
         * Keeping the topic in the arguments bundle rather than only in a field lets onCreate read
         * it again if the system recreates the fragment.
         */
        fun newInstance(studyTopic: String?) =
            FinishStudySessionFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STUDY_TOPIC, studyTopic)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            studyTopic = it.getString(ARG_STUDY_TOPIC)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewOfLayout = inflater.inflate(R.layout.fragment_finish_study_session, container, false)
        continueButton = viewOfLayout.findViewById(R.id.doneStudyButton)
        continueButton.setOnClickListener { continueTapped() }

        val topicText: TextView = viewOfLayout.findViewById(R.id.failedChallengeMessageTextView)
        // A null topic is printed as the word null in this message.
        topicText.text = "You finished ${this.studyTopic}!"

        return viewOfLayout
    }

    private fun continueTapped() {
        requireActivity().finish()
    }
}
