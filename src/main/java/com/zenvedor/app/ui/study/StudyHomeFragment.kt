/*
 * Builds the fixed list of study topics, shows it through StudyHomeAdapter and sends each tap
 * either to the question screen or to the paywall. setUpViews checks the subscription once and
 * passes the result as the lock flag for every topic after Wine Basics. selected checks the
 * subscription again at tap time, loads the topic's question file with StudyQuestionFetcher and
 * starts StudyQuestionsActivity. A non-null onboardingDelegate marks an onboarding session: it
 * bypasses the lock and is told to finish once the activity starts.
 */
package com.zenvedor.app.ui.study

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.studymodels.StudyTopicItem
import com.zenvedor.app.ui.explore.ListListener
import com.zenvedor.app.ui.onboarding.OnboardingDelegate
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.ui.study.practice.StudyQuestionsActivity
import com.zenvedor.app.workers.StudyQuestionFetcher
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.truewine.databinding.FragmentStudyHomeBinding

class StudyHomeFragment : Fragment(), ListListener {

    /**
     * This is set only between onCreateView and onDestroyView, and the binding getter throws
     * outside that span.
     */
    private var _binding: FragmentStudyHomeBinding? = null

    private val binding get() = _binding!!

    var onboardingDelegate: OnboardingDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStudyHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it keeps the fragment from holding views after they are destroyed.
        _binding = null
    }

    private fun setUpViews() {
        // List order is display order, and the leading String becomes the header row.
        val studyList = ArrayList<Any>()
        // The lock state is read only when the view is built, so the cards keep their look until
        // the view is created again.
        val isLocked: Boolean = !SubscriptionInteractor(requireActivity()).isASubscriber()
        studyList.add("Study")
        // Wine Basics passes false, so it stays open to non-subscribers.
        studyList.add(StudyTopicItem("Wine Basics", "lookingatwine", "wine_basics_questions", false))
        studyList.add(StudyTopicItem("WSET I", "tastingwine", "wset_1_questions", isLocked))
        studyList.add(StudyTopicItem("WSET II", "whitegrapes", "wset_2_questions", isLocked))
        studyList.add(StudyTopicItem("WSET III", "swirlsniffsmell", "wset_3_questions", isLocked))
        studyList.add(StudyTopicItem("CMS Intro", "wineamber", "cms_intro_questions", isLocked))
        studyList.add(StudyTopicItem("CMS Certified", "rosecheers", "cms_certified_questions", isLocked))
        studyList.add(StudyTopicItem("French Wine", "sparklingwineglasses", "french_wine_questions", isLocked))
        studyList.add(StudyTopicItem("Wine Chemistry & Viticulture", "fruitset", "wine_chemistry_and_viticulture_questions", isLocked))
        studyList.add(StudyTopicItem("Blind Tasting", "cabernetsauvignon", "blind_tasting_questions", isLocked))

        binding.studyHomeRecyclerView.run {
            adapter = StudyHomeAdapter(studyList).also {
                it.listListener = this@StudyHomeFragment
            }
            layoutManager = LinearLayoutManager(activity)
        }
    }

    override fun selected(item: Any?) {
        val studyTopic = item as? StudyTopicItem
        val onboarding: Boolean = onboardingDelegate != null
        // && binds tighter than ||, so a tap opens questions for a subscriber, during onboarding,
        // or for an unlocked topic; a non-subscriber tapping "WSET I" outside onboarding goes to
        // showPaywall.
        if (SubscriptionInteractor(requireActivity()).isASubscriber() || onboarding || studyTopic != null && !studyTopic.isLocked) {
            Log.d("StudyHomeFragment", "Selected item: $item")
            // The topic's fileName picks the question set, and the nullable result is put in the
            // "studyQuestions" extra as it is.
            val studyQuestions: Lesson? = StudyQuestionFetcher(requireContext()).fetchStudyQuestions(studyTopic?.fileName!!)
            val intent = Intent(activity, StudyQuestionsActivity::class.java)
            intent.putExtra("studyQuestions", studyQuestions)
            intent.putExtra("isOnboarding", onboarding)
            startActivity(intent)
            // This runs after startActivity and does nothing when no delegate is set.
            this.onboardingDelegate?.finishOnboarding()
        } else {
            showPaywall()
        }
    }

    /**
     * The paywall is started with no extras.
     */
    private fun showPaywall() {
        val intent = Intent(activity, BasicPaywallActivity::class.java)
        startActivity(intent)
    }
}
