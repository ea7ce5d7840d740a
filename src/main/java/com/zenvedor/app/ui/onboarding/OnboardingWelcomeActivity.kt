package com.zenvedor.app.ui.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.ui.study.StudyHomeFragment
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.truewine.databinding.ActivityOnboardingWelcomeBinding

/**
 * Hosts the onboarding screens in one container and acts as the delegate each of them calls back
 * into; each step replaces the current screen rather than stacking it.
 */
class OnboardingWelcomeActivity : AppCompatActivity(), OnboardingDelegate {
    private lateinit var binding: ActivityOnboardingWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The onboarding screens show without the action bar.
        supportActionBar?.hide()

        binding = ActivityOnboardingWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val earlyUserWelcomeFragment = EarlyUserWelcomeFragment()
        // Each screen moves to the next step only through this delegate, so it is set before the
        // screen is shown.
        earlyUserWelcomeFragment.onboardingDelegate = this
        showScreen(earlyUserWelcomeFragment)
    }

    override fun goToWelcome() {
        val welcomeFragment = WelcomeFragment()
        welcomeFragment.onboardingDelegate = this
        showScreen(welcomeFragment)
    }

    override fun goToLearn() {
        val learnIntroPaywallFragment = LearnIntroPaywallFragment()
        learnIntroPaywallFragment.onboardingDelegate = this
        showScreen(learnIntroPaywallFragment)
    }

    override fun goToStudy() {
        val studyIntroPaywallFragment = StudyIntroPaywallFragment()
        studyIntroPaywallFragment.onboardingDelegate = this
        showScreen(studyIntroPaywallFragment)
    }

    override fun goToPracticeQuestions() {
        // With its delegate set the study list runs in onboarding mode.
        val studyHomeFragment = StudyHomeFragment()
        studyHomeFragment.onboardingDelegate = this
        showScreen(studyHomeFragment)
    }

    override fun finishOnboarding() {
        // Recorded so that Learn doesn't open the onboarding again.
        UserDefaultsTracker(applicationContext).sawOnboarding()
        // finish() runs after the flag is recorded, so Learn sees the flag once this activity is
        // gone.
        finish()
    }

    /**
     * replace without addToBackStack means Back doesn't return to the previous screen; it leaves
     * the activity. The same two animations serve for entering and for leaving.
     */
    private fun showScreen(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, fragment)
            .commit()
    }
}
