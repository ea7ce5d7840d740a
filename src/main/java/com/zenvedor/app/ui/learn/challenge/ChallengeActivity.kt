/*
 * Runs one challenge. The intent supplies a Challenge and an optional CourseHistory, and a
 * ChallengeActivityPresenter steps through the challenge, calling back into the overrides here.
 * The activity swaps the matching exercise fragment into the bottom section. The top section holds
 * either a lives counter or a countdown timer, chosen from the time limit given to startChallenge,
 * and both are given this activity as their failure delegate. Exercise fragments report answers
 * here: a wrong answer costs a life, and finished questions go back to the presenter. A pass or
 * fail is recorded with ChallengeInteractor, and a finish or fail screen then replaces
 * challengeConstraintLayout.
 */
package com.zenvedor.app.ui.learn.challenge

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.Challenge
import com.zenvedor.app.models.learnmodels.Course
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.models.learnmodels.ProgressBarModel
import com.zenvedor.app.models.learnmodels.TapPairs
import com.zenvedor.app.ui.learn.courses.CourseFinishFragment
import com.zenvedor.app.ui.learn.lesson.DescribePhotoFragment
import com.zenvedor.app.ui.learn.lesson.InfoFragment
import com.zenvedor.app.ui.learn.lesson.LessonExerciseInterface
import com.zenvedor.app.ui.learn.lesson.MultipleChoiceFragment
import com.zenvedor.app.ui.learn.lesson.TapPairsFragment
import com.zenvedor.app.workers.ChallengeInteractor

class ChallengeActivity : AppCompatActivity(), LessonExerciseInterface, ChallengeViewDelegate, ChallengeFailureDelegate, ChallengeFinishDelegate {


    /**
     * Filled by setUpWithLives; when the timer is used instead it stays null, and the loseLife and
     * finishChallenge calls on it do nothing.
     */
    private var livesFragment : LivesChallengeFragment? = null

    private lateinit var topSection: View


    private var timerFragment: TimerChallengeFragment? = null

    /**
     * Passed to the finish and fail screens so they know which mode the challenge ran in.
     */
    private var usingLives = false

    /**
     * Set when an exercise is shown and cleared on a pass or fail; while the opening info screen
     * is showing it is still false, so X closes without a prompt.
     */
    private var isActivelyChallenging = false // To know if we should alert the user they're going to lose progress on exiting

    private var challengeInteractor : ChallengeInteractor? = null

    var presenter : ChallengeActivityPresenter? = null

    /**
     * Kept for beatChallengeToFinishCourse; null when the intent carried no course history.
     */
    private var courseHistory : CourseHistory? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_challenge)
        // The non-null cast requires a challenge extra, while courseHistory may be absent.
        val challenge = intent.getSerializableExtra("challenge") as Challenge
        courseHistory = intent.getSerializableExtra("courseHistory") as CourseHistory?
        presenter = ChallengeActivityPresenter(challenge = challenge, courseHistory = courseHistory)
        presenter?.apply {
            challengeDelegate = this@ChallengeActivity
        }
        // The delegate is assigned before startChallenge so that callbacks made during it reach
        // this activity.
        presenter?.startChallenge()

        val challengeXButton = findViewById<Button>(R.id.challengeXButton)

        challengeXButton.setOnClickListener {
            xButtonTapped()
        }

        topSection = findViewById(R.id.topSectionContainer)

        challengeInteractor = ChallengeInteractor(activity = this)

    }

    private fun goToMultipleChoice(question: MultipleChoiceQuestion) {
        // From here on, an X tap asks for confirmation before quitting.
        isActivelyChallenging = true
        val fragment = MultipleChoiceFragment.newInstance(question)
        fragment.lessonExerciseInterface = this

        // Each exercise replaces the previous one in the bottom section with slide animations for
        // enter, exit and pop; nothing is added to the back stack.
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in,
            R.anim.slide_out
        ).replace(R.id.bottomSectionContainer, fragment).commit()
    }

    private fun goToTapPairs(tapPairs: TapPairs) {
        isActivelyChallenging = true
        val fragment = TapPairsFragment.newInstance(tapPairs)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in,
            R.anim.slide_out
        ).replace(R.id.bottomSectionContainer, fragment).commit()
    }

    private fun goToDescribePhoto(question: DescribePhoto) {
        isActivelyChallenging = true
        val fragment = DescribePhotoFragment.newInstance(question)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in,
            R.anim.slide_out
        ).replace(R.id.bottomSectionContainer, fragment).commit()

    }

    fun xButtonTapped() {
        // During an exercise the user must confirm; before the first exercise or after a result,
        // the activity simply closes.
        if (isActivelyChallenging) {
            showAreYouSureAlert()
            // Ask before quitting the challenge
        } else {
            finish()
            // Finish activity
        }
    }

    private fun showAreYouSureAlert() {
        val alert = AlertDialog.Builder(this)
        alert.setTitle("Are you sure you want to quit?")
        alert.setMessage("You'll have to wait to retry!")
        // Only Yes quits; Cancel just dismisses the dialog and the challenge continues.
        alert.setPositiveButton("Yes") {
            _, _ ->
            quitChallenge()
        }
        alert.setNegativeButton("Cancel") {
            d, _ ->
            d.cancel()
        }
        alert.show()
    }

    fun quitChallenge() {
        // The timer is ended before the failure is recorded and the activity closes; in lives mode
        // timerFragment is null and this line does nothing.
        timerFragment?.endTimerEarly()
        challengeInteractor?.failedChallenge()
        finish()
    }



    override fun answeredQuestion(correctly: Boolean?) {
        Log.d("Answered q","Answered question ${correctly}")
        // A null result counts as neither right nor wrong; only an explicit false costs a life,
        // and only in lives mode.
        if (correctly == false) { livesFragment?.loseLife() }
    }


    override fun finishedQuestion(correctly: Boolean?) {
        // The presenter decides what comes next and reports it back through the delegate methods
        // here.
        presenter?.finishedQuestion(correctly = correctly)
    }



    override fun startChallenge(info: Info, timeLimit : Int?) {
        val infoFragment = InfoFragment.newInstance(info)
        infoFragment.lessonInterface = this
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in,
            R.anim.slide_out
        ).replace(R.id.bottomSectionContainer, infoFragment).commit()
        // A null or zero limit selects lives mode; for example 0 sets up lives, while 60 sets up a
        // 60-second timer.
        if (timeLimit == null || timeLimit == 0) { // We should support lives
            setUpWithLives()
        } else {
            setUpWithTimer(seconds = timeLimit)
        }
    }







    override fun startTimer() {
        Log.d("Tag","Start timer")
        // Does nothing in lives mode, where timerFragment is null.
        timerFragment?.startTimer()
    }

    // Instantiates a new timer and shows it in the top section
    fun setUpWithTimer(seconds : Int) {
        Log.d("Tag","Setiing up with timer")
        usingLives = false
        // The timer is created and shown here but starts counting only when startTimer is called.
        timerFragment = TimerChallengeFragment.newInstance(seconds)
        timerFragment?.apply {
            challengeFailureDelegate = this@ChallengeActivity

        }

        timerFragment?.let {
            supportFragmentManager.beginTransaction().replace(R.id.topSectionContainer, it).commit()
        }
    }

    fun setUpWithLives() {
        usingLives = true
        val fragment = LivesChallengeFragment().apply {
            challengeFailureDelegate = this@ChallengeActivity
        }
        supportFragmentManager.beginTransaction().replace(R.id.topSectionContainer, fragment).commit()
        // The reference is kept so that wrong answers and the end of the challenge can reach this
        // fragment.
        livesFragment = fragment
    }



    override fun goToNext(exercise: Exercise, progressModel: ProgressBarModel) {
        // Dispatch is by exercise subtype; any other type throws IllegalArgumentException, and
        // progressModel is not used.
        if (exercise is DescribePhoto) {
            goToDescribePhoto(exercise)
        } else if (exercise is TapPairs) {
            goToTapPairs(exercise)
        } else if (exercise is MultipleChoiceQuestion) {
            goToMultipleChoice(exercise)
        } else {
            throw IllegalArgumentException("Invalid type of exercise: ${exercise}.type")
        }
    }

    override fun finishedChallenge(challenge: Challenge, courseHistory: CourseHistory?) {
        // Clearing the flag lets X close without a prompt once the result screen is up.
        isActivelyChallenging = false
        timerFragment?.endTimerEarly()
        challengeInteractor?.passedChallenge()
        livesFragment?.finishChallenge()
        val fragment = ChallengeFinishFragment.newInstance(challenge, usingLives, courseHistory)
        fragment.challengeFinishDelegate = this
        // The result screen goes into challengeConstraintLayout instead of the bottom section used
        // by exercises.
        supportFragmentManager.beginTransaction().replace(R.id.challengeConstraintLayout, fragment).commit()
    }

    override fun failedChallenge() {
        isActivelyChallenging = false
        challengeInteractor?.failedChallenge()
        livesFragment?.finishChallenge()
        // Unlike the finish screen, the fail screen is given no delegate.
        val fragment = FailChallengeFragment.newInstance(usingLives)
        supportFragmentManager.beginTransaction().replace(R.id.challengeConstraintLayout, fragment).commit()
    }

    override fun beatChallengeToFinishCourse() {
        // Without a course history, such as when the intent had none, this call does nothing.
        courseHistory?.let {
            goToFinish(course = it.course)
        }
    }

    // Takes the person to a course finished page
    private fun goToFinish(course: Course) {
        // Replaces challengeConstraintLayout with the course-finished screen, using the same slide
        // animations as the exercises.
        val fragment = CourseFinishFragment.newInstance(course = course)
        supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in,
            R.anim.slide_out
        ).replace(R.id.challengeConstraintLayout, fragment).commit()
    }
}
