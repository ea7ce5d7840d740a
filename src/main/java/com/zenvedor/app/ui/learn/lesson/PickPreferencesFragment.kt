/*
 * Shows a lesson question as wrapping answer chips, collects the ones the user picks and reports
 * them when Continue is tapped. newInstance stores the PickPreferences in the arguments, and
 * onCreate reads them back. onViewCreated fills the stem and builds a PickPreferencesAdapter that
 * calls back into onAnswerTap and answeredQuestion as chips are tapped. Those callbacks keep the
 * answers list current. The Continue handler joins the list, sends it to the backend when a user
 * id is saved, and then hands control back through lessonInterface.
 */
package com.zenvedor.app.ui.learn.lesson

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.PickPreferences
import com.zenvedor.app.workers.BackendInterface
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.truewine.databinding.FragmentPickPreferencesBinding
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager

private const val ARG_PICK_PREFERENCES = "pickPreferences"

class PickPreferencesFragment : Fragment(), FunQuestionListener {

    private var _binding: FragmentPickPreferencesBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, where _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set only when arguments exist; configureViews reads it, so a fragment built without
     * newInstance throws there.
     */
    private lateinit var pickPreferences: PickPreferences

    private lateinit var adapter: PickPreferencesAdapter

    var lessonInterface: LessonExerciseInterface? = null

    /**
     * The answers chosen, in the order they were picked; a deselected answer leaves the list.
     */
    private var answers = listOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pickPreferences = it.getSerializable(ARG_PICK_PREFERENCES) as PickPreferences
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPickPreferencesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    fun configureViews() {
        binding.funBackgroundImageView.setImageResource(R.drawable.swirly_background_purple)

        val questionTextView = binding.pickPrefsQuestionStemView
        questionTextView.text = pickPreferences.questionStem

        setUpRecyclerView()
        setUpButtons()
    }

    private fun setUpRecyclerView() {
        // Wraps the chips onto lines of at most four items each.
        val layoutManager = FlowLayoutManager().maxItemsPerLine(4)
        binding.pickPrefsRecyclerView.layoutManager = layoutManager
        val options = pickPreferences.possibleAnswers
        adapter = PickPreferencesAdapter(options, pickPreferences)
        adapter.listener = this
        binding.pickPrefsRecyclerView.adapter = adapter
    }

    fun setUpButtons() {
        binding.pickPrefsContinueButton.setOnClickListener {
            val context = requireContext()
            val userDefaults = UserDefaultsTracker(context)
            val userId = userDefaults.getBackendUserId()
            if (userId != null) {
                val backend = BackendInterface()
                // The answers go as one string in pick order: picks "Red" then "White" give "Red,
                // White".
                backend.sendFunQuestionInfo(userId, pickPreferences.infoType, answers.joinToString(", "))
            } else {
                Log.d("PickPreferencesFragment", "No saved backend user id")
            }
            // Runs whether or not the send happened, so a missing user id never keeps the lesson
            // from moving on.
            lessonInterface?.finishedQuestion(null)
        }
        // Starts disabled with the grey background until onAnswerTap enables it and swaps the
        // background.
        binding.pickPrefsContinueButton.isEnabled = false
        binding.pickPrefsContinueButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }

    override fun onAnswerTap(position: Int) {
        binding.pickPrefsContinueButton.isEnabled = true
        binding.pickPrefsContinueButton.setBackgroundResource(R.drawable.solid_rounded_purple)
        // A tap on a chosen answer deselects it; a tap that chooses one reports it through
        // answeredQuestion next.
        answers -= pickPreferences.possibleAnswers[position]
    }

    override fun answeredQuestion(answer: String) {
        // Appends to the end, which keeps pick order; += builds a new list because answers is
        // read-only.
        answers += answer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(pickPreferences: PickPreferences) =
            PickPreferencesFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PICK_PREFERENCES, pickPreferences)
                }
            }
    }
}
