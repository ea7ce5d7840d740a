/*
 * Runs a study session screen. It reads a Lesson from the launching intent, hands it to
 * StudyQuestionsActivityPresenter, and serves both as that presenter's view delegate and as the
 * callback target of each exercise fragment. The presenter decides what comes next and calls
 * goToNext, which picks a fragment by exercise type and places it either in a full-screen
 * container or in a smaller container under the progress bar. Fragments report back in two steps,
 * answeredQuestion for feedback and finishedQuestion to advance, and both are forwarded to the
 * presenter. When the queue runs out, finishedLesson shows the paywall or the finish fragment.
 */
package com.zenvedor.app.ui.study.practice

import android.animation.ObjectAnimator
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.BlindTasting
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.FunQuestion
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.models.learnmodels.PickPreferences
import com.zenvedor.app.models.learnmodels.ProgressBarModel
import com.zenvedor.app.models.learnmodels.TapPairs
import com.zenvedor.app.ui.learn.lesson.BlindTastingFragment
import com.zenvedor.app.ui.learn.lesson.DescribePhotoFragment
import com.zenvedor.app.ui.learn.lesson.FunQuestionFragment
import com.zenvedor.app.ui.learn.lesson.InfoFragment
import com.zenvedor.app.ui.learn.lesson.LessonExerciseInterface
import com.zenvedor.app.ui.learn.lesson.LessonViewDelegate
import com.zenvedor.app.ui.learn.lesson.MultipleChoiceFragment
import com.zenvedor.app.ui.learn.lesson.PickPreferencesFragment
import com.zenvedor.app.ui.learn.lesson.TapPairsFragment
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import java.io.IOException

class StudyQuestionsActivity : AppCompatActivity(), LessonExerciseInterface, LessonViewDelegate {

    /**
     * Set in onCreate; it holds the session's position and its exercise queue.
     */
    private var presenter: StudyQuestionsActivityPresenter? = null
    /**
     * Holds the Info, FunQuestion and PickPreferences screens and the finish screen; once a screen
     * has been set up, only one of the two containers is visible.
     */
    private var fullScreenContainer: View? = null
    private var smallerContainer: View? = null
    private var progressBar: ProgressBar? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Lesson title passed to the finish fragment; filled from the intent in onCreate.
     */
    private var topic: String? = ""
    /**
     * When true, the session ends by opening the paywall instead of the finish fragment.
     */
    private var isOnboarding: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_questions)

        // Both extras must be present, because the non-null casts throw if either is missing or
        // has another type.
        val studyQuestions = intent.getSerializableExtra("studyQuestions") as Lesson
        this.isOnboarding = intent.getSerializableExtra("isOnboarding") as Boolean
        topic = studyQuestions.title
        // The delegate must be set before startStudySession, since the presenter reaches the view
        // only through it.
        presenter = StudyQuestionsActivityPresenter(studyQuestions)
        presenter!!.viewDelegate = this

        // This runs before the containers and progress bar are looked up below. The
        // setUpForFullScreen call inside goToInfo therefore finds them null and does nothing, and
        // the alpha values set at the end of onCreate give the same full-screen start. The
        // fragment commit still targets fullScreenContainer from the layout set above.
        presenter?.startStudySession()

        val xButton = findViewById<Button>(R.id.studyXButton)
        xButton.setBackgroundResource(R.drawable.x_button_icon)
        xButton.setOnClickListener { xButtonTapped() }

        fullScreenContainer = findViewById<View>(R.id.fullScreenContainer)
        smallerContainer = findViewById<View>(R.id.smallerContainer)
        progressBar = findViewById(R.id.studyProgressBar)
        fullScreenContainer?.alpha = 1f
        smallerContainer?.alpha = 0f
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player left by the last playSound call.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun xButtonTapped() {
        showAreYouSureAlert()
    }

    /**
     * Yes ends the session through quitStudySession; Cancel only dismisses the dialog and leaves
     * the current exercise in place.
     */
    private fun showAreYouSureAlert() {
        val builder: AlertDialog.Builder? = this.let {
            AlertDialog.Builder(this)
        }
        builder?.apply {
            setTitle("Are you sure you want to quit?")
            setMessage("You'll lose your progress!")
            setPositiveButton("Yes",
                { _, _ -> quitStudySession() })
            setNegativeButton("Cancel",
                { dialog, _ ->
                    dialog.cancel()
                })
        }

        val dialog: AlertDialog? = builder?.create()
        dialog?.show()
    }

    private fun quitStudySession() {
        // This will go to the previous screen.
        this.finish()
    }

    /**
     * First of the two callbacks from an exercise: the presenter uses it only for feedback
     * (progress and sound), not to move on.
     */
    override fun answeredQuestion(correctly: Boolean?) {
        presenter?.answeredQuestion(correctly)
    }

    /**
     * Dispatches on the runtime type of the exercise, and the first match wins. Info, FunQuestion
     * and PickPreferences go full screen with the progress bar hidden. The other four types go in
     * the smaller container with the bar shown. Any other Exercise subtype throws
     * IllegalArgumentException.
     */
    override fun goToNext(exercise: Exercise) {

        Log.d("StudyQuestionsActivity", "Go to exercise $exercise")

        if (exercise is Info) {
            goToInfo(exercise)
        } else if (exercise is BlindTasting) {
            goToBlindTasting(exercise)
        } else if (exercise is DescribePhoto) {
            goToDescribePhoto(exercise)
        } else if (exercise is TapPairs) {
            goToTapPairs(exercise)
        } else if (exercise is MultipleChoiceQuestion) {
            goToMultipleChoice(exercise)
        } else if (exercise is FunQuestion) {
            goToFunQuestion(exercise)
        } else if (exercise is PickPreferences) {
            goToPickPreferences(exercise)
        } else {
            throw java.lang.IllegalArgumentException("Invalid type of exercise: $exercise.type")
        }
    }

    /**
     * Each goTo method follows the same order: switch containers, set the progress bar's
     * visibility, create the fragment, and point it back at this activity so its answers reach the
     * presenter. It then replaces whatever the target container held, using slide animations.
     */
    private fun goToMultipleChoice(question: MultipleChoiceQuestion) {
        setUpForQuestion()
        progressBar?.alpha = 1f // Show the progress bar
        val multipleChoiceFragment = MultipleChoiceFragment.newInstance(question)
        multipleChoiceFragment.lessonExerciseInterface = this
        // The four animations are enter, exit, pop enter and pop exit; this transaction is not
        // added to the back stack, so the pop pair is not used.
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            // The fragment last placed in fullScreenContainer stays attached but hidden while the
            // smaller container is shown.
            replace(R.id.smallerContainer, multipleChoiceFragment)
        }
    }

    private fun goToFunQuestion(question: FunQuestion) {
        setUpForFullScreen()
        progressBar?.alpha = 0f // Don't show progress bar
        val funQuestionFragment = FunQuestionFragment.newInstance(question)
        funQuestionFragment.lessonExerciseInterface = this
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            replace(R.id.fullScreenContainer, funQuestionFragment)
        }
    }

    private fun goToPickPreferences(question: PickPreferences) {
        setUpForFullScreen()
        progressBar?.alpha = 0f // Don't show progress bar
        val pickPreferencesFragment = PickPreferencesFragment.newInstance(question)
        pickPreferencesFragment.lessonInterface = this
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            replace(R.id.fullScreenContainer, pickPreferencesFragment)
        }
    }

    private fun goToTapPairs(tapPairs: TapPairs) {
        setUpForQuestion()
        progressBar?.alpha = 1f // Show the progress bar
        val tapPairsFragment = TapPairsFragment.newInstance(tapPairs)
        tapPairsFragment.lessonInterface = this
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            replace(R.id.smallerContainer, tapPairsFragment)
        }
    }

    private fun goToBlindTasting(question: BlindTasting) {

        Log.d("StudyQuestionsActivity", "Going to blind tasting $question")

        setUpForQuestion()
        progressBar?.alpha = 1f // Show the progress bar
        val blindTastingFragment = BlindTastingFragment.newInstance(question)
        blindTastingFragment.lessonInterface = this
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            replace(R.id.smallerContainer, blindTastingFragment)
        }
    }

    private fun goToDescribePhoto(question: DescribePhoto) {

        Log.d("StudyQuestionsActivity", "question: $question")

        setUpForQuestion()
        progressBar?.alpha = 1f // Show the progress bar
        val describePhotoFragment = DescribePhotoFragment.newInstance(question)
        describePhotoFragment.lessonInterface = this
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            replace(R.id.smallerContainer, describePhotoFragment)
        }
    }

    private fun goToInfo(info: Info) {
        setUpForFullScreen()
        progressBar?.alpha = 0f // Don't show progress bar
        val infoFragment = InfoFragment.newInstance(info)
        infoFragment.lessonInterface = this
        supportFragmentManager.commit {
            setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            replace(R.id.fullScreenContainer, infoFragment)
        }
    }

    /**
     * Visibility switches at once, while alpha fades over 400 ms; passing a null listener clears
     * any listener left on the view's reused animator.
     */
    private fun setUpForFullScreen() {
        smallerContainer?.visibility = View.INVISIBLE // Don't show small screen
        smallerContainer?.animate()?.alpha(0f)
            ?.setDuration(400)
            ?.setListener(null)
        fullScreenContainer?.visibility = View.VISIBLE
        fullScreenContainer?.animate()?.alpha(1f)
            ?.setDuration(400)
            ?.setListener(null)
    }

    /**
     * Mirror of setUpForFullScreen: the smaller container is shown and the full-screen container
     * is hidden.
     */
    private fun setUpForQuestion() {
        smallerContainer?.visibility = View.VISIBLE // Show small screen
        smallerContainer?.animate()?.alpha(1f)
            ?.setDuration(400)
            ?.setListener(null)
        fullScreenContainer?.visibility = View.INVISIBLE
        fullScreenContainer?.animate()?.alpha(0f)
            ?.setDuration(400)
            ?.setListener(null)
    }

    /**
     * Called by the presenter at the start of the session with an Info built from the lesson's
     * title and summary.
     */
    override fun startLesson(lessonInfo: Info) {
        goToInfo(lessonInfo)
    }

    /**
     * Plays assets/<soundName>.mp3, so the presenter's names correct and incorrect map to
     * correct.mp3 and incorrect.mp3. An IOException from opening or preparing the file is only
     * logged, and the session goes on without the sound.
     */
    override fun playSound(soundName: String) {
        try {
            val assetManager = applicationContext.assets
            val assetFileDescriptor = assetManager.openFd("$soundName.mp3")
            // Each call releases the previous player before replacing it; the last one is released
            // in onDestroy.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(
                    assetFileDescriptor.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.length
                )
                // The descriptor may be closed once setDataSource has returned; prepare then loads
                // the audio synchronously on the main thread before start.
                assetFileDescriptor.close()
                prepare()
                start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("LessonActivity", "Error playing sound $e")
        }
    }

    /**
     * Second callback: the presenter advances, and a false result also puts the exercise back at
     * the end of the queue.
     */
    override fun finishedQuestion(correctly: Boolean?) {
        presenter?.finishedQuestion(correctly)
    }

    /**
     * Animates to the end of the step just answered; for example, percentageDone 25 plus
     * incrementSize 25 moves the bar to 50.
     */
    override fun makeProgress(progressModel: ProgressBarModel) {
        val totalPercentage = progressModel.percentageDone + progressModel.incrementSize
        progressBar?.smoothProgress(totalPercentage)
    }

    /**
     * Animates the bar's progress property from its current value to percent over 400 ms, slowing
     * toward the end; the value is not clamped here.
     */
    fun ProgressBar.smoothProgress(percent: Int) {
        ObjectAnimator.ofInt(this, "progress", percent).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
        }.start()
    }

    /**
     * The full-screen container is set up first, so either ending fills the screen. In onboarding,
     * the paywall activity is started on top and this activity is not finished. Otherwise the
     * finish fragment takes the full-screen container, and its button closes this activity.
     */
    override fun finishedLesson(lesson: Lesson, courseHistory: CourseHistory?) {
        setUpForFullScreen()
        progressBar?.alpha = 0f // Don't show progress bar
        if (this.isOnboarding) {
            val intent = Intent(this, BasicPaywallActivity::class.java)
            startActivity(intent)
        } else {
            val finishStudyFragment = FinishStudySessionFragment.newInstance(topic)
            supportFragmentManager.commit {
                setCustomAnimations(
                    R.anim.slide_in,
                    R.anim.slide_out,
                    R.anim.slide_in,
                    R.anim.slide_out
                )
                replace(R.id.fullScreenContainer, finishStudyFragment)
            }
        }
    }
}
