/*
 * Hosts one lesson: it reads the Lesson and an optional CourseHistory from the launching intent,
 * hands them to a LessonActivityPresenter, and serves as that presenter's view, turning each
 * callback into a fragment swap. Exercise fragments report back through answeredQuestion and
 * finishedQuestion, which are forwarded to the presenter, so control loops presenter → goToNext →
 * fragment → presenter until the lesson ends. Two stacked containers share the screen: full-screen
 * pages (intro, quote, fun fact, fun question, preferences, finish screens) hide the progress bar,
 * while question pages sit in the smaller container below the visible bar. Sound effects play from
 * asset files, with only the latest MediaPlayer kept in a field.
 */
package com.zenvedor.app.ui.learn.lesson

import android.animation.ObjectAnimator
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.BlindTasting
import com.zenvedor.app.models.learnmodels.Course
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.FunFact
import com.zenvedor.app.models.learnmodels.FunQuestion
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.models.learnmodels.NewConcept
import com.zenvedor.app.models.learnmodels.NewConceptWithAudio
import com.zenvedor.app.models.learnmodels.PickPreferences
import com.zenvedor.app.models.learnmodels.ProgressBarModel
import com.zenvedor.app.models.learnmodels.Quote
import com.zenvedor.app.models.learnmodels.TapPairs
import com.zenvedor.app.ui.learn.courses.CourseFinishFragment

import java.io.IOException

class LessonActivity : AppCompatActivity(), LessonExerciseInterface, LessonViewDelegate, LessonFinishDelegate {
    private var presenter: LessonActivityPresenter? = null
    /**
     * The player most recently started by playSound, or null before any sound has played.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Null when the lesson was opened without a course history; finishedCourse then does nothing.
     */
    private var courseHistory: CourseHistory? = null
    private var progressBar: ProgressBar? = null
    /**
     * The two containers overlap; setUpForFullScreen and setUpForQuestion show one and hide the
     * other.
     */
    private var fullScreenContainer: View? = null
    private var smallerContainer: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson)

        // This must run before the presenter starts, because the presenter's first callback,
        // goToInfo, sets this bar's alpha.
        setUpProgressBar()

        val lesson = intent.getSerializableExtra("lesson") as Lesson
        // The safe cast gives null when the extra is missing or of another type, which is allowed
        // here.
        courseHistory = intent.getSerializableExtra("courseHistory") as? CourseHistory
        presenter = LessonActivityPresenter(lesson, courseHistory)
        presenter?.viewDelegate = this
        // This calls back into startLesson and then goToInfo synchronously, before the two
        // container fields below are looked up.
        presenter?.startLesson()
        val xButton = findViewById<Button>(R.id.lessonXButton)
        fullScreenContainer = findViewById(R.id.fullScreenContainer)
        smallerContainer = findViewById(R.id.smallerContainer)
        // goToInfo has already run with both container fields still null, so its
        // setUpForFullScreen did nothing, and these two lines set the full-screen starting state
        // directly.
        fullScreenContainer?.alpha = 1f
        smallerContainer?.alpha = 0f
        xButton.setBackgroundResource(R.drawable.x_button_icon)
        // Closing only finishes the activity: the presenter is not told, and no finish screen is
        // shown.
        xButton.setOnClickListener({ xButtonTapped() })
    }

    override fun startLesson(lessonInfo: Info) {
        goToInfo(lessonInfo)
    }

    /**
     * The bar's target is the sum of the two fields, on the 0–100 scale set in setUpProgressBar;
     * for example, 25 done plus a 25 increment animates the bar to 50.
     */
    override fun makeProgress(progressModel: ProgressBarModel) {
        val previousProgress = progressModel.percentageDone
        val progressIncrement = progressModel.incrementSize
        val progress = previousProgress + progressIncrement
        progressBar?.smoothProgress(progress)
    }

    /**
     * Forwarded unchanged: the presenter decides which sound to play and whether the bar moves.
     */
    override fun answeredQuestion(correctly: Boolean?) {
        presenter?.answeredQuestion(correctly)
    }

    /**
     * Forwarded unchanged: the presenter decides whether to repeat the exercise and which screen
     * comes next.
     */
    override fun finishedQuestion(correctly: Boolean?) {
        presenter?.finishedQuestion(correctly)
    }

    private fun xButtonTapped() {
        finish()
    }

    private fun setUpProgressBar() {
        progressBar = findViewById(R.id.lessonProgressBar)
        progressBar?.max = 100
    }

    /**
     * This is a member extension, usable only inside this activity. With a single value,
     * ObjectAnimator animates the bar's "progress" property from its current value to percent over
     * 400 ms, slowing toward the end.
     */
    fun ProgressBar.smoothProgress(percent: Int) {
        val animator = ObjectAnimator.ofInt(this, "progress", percent)
        animator.duration = 400
        animator.interpolator = DecelerateInterpolator()
        animator.start()

    }

    /**
     * Picks a screen by the exercise's runtime class. Any Exercise subtype not listed throws
     * IllegalArgumentException, so a new exercise type needs a branch here as well as a goTo
     * method.
     */
    override fun goToNext(exercise: Exercise) {
        when (exercise) {
            is Quote -> goToQuote(exercise)
            is FunFact -> goToEncouragement(exercise)
            is Info -> goToInfo(exercise)
            is DescribePhoto -> goToDescribePhoto(exercise)
            is TapPairs -> goToTapPairs(exercise)
            is NewConcept -> goToNewConcept(exercise)
            is MultipleChoiceQuestion -> goToMultipleChoice(exercise)
            is NewConceptWithAudio -> goToNewConceptWithAudio(exercise)
            is FunQuestion -> goToFunQuestion(exercise)
            is PickPreferences -> goToPickPreferences(exercise)
            is BlindTasting -> goToBlindTasting(exercise)
            else -> throw (IllegalArgumentException("Invalid type of exercise: $exercise.type"))
        }
    }

    /**
     * Question screens share one pattern: show the smaller container, make the progress bar
     * visible, and replace whatever fragment that container holds with a slide animation. No
     * transaction is added to the back stack, so Back leaves the lesson rather than returning to
     * an earlier exercise.
     */
    private fun goToNewConcept(newConcept: NewConcept) {
        setUpForQuestion()
        progressBar?.alpha = 1f
        val fragment = NewConceptWithImageFragment.newInstance(newConcept)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.smallerContainer, fragment)
                .commit()
    }

    private fun goToNewConceptWithAudio(concept: NewConceptWithAudio) {
        setUpForQuestion()
        progressBar?.alpha = 1f
        val fragment = NewConceptWithAudioFragment.newInstance(concept)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.smallerContainer, fragment)
                .commit()
    }

    /**
     * Unlike most screens, this fragment receives the activity through lessonExerciseInterface
     * rather than lessonInterface.
     */
    private fun goToMultipleChoice(question: MultipleChoiceQuestion) {
        setUpForQuestion()
        progressBar?.alpha = 1f
        val fragment = MultipleChoiceFragment.newInstance(question)
        fragment.lessonExerciseInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.smallerContainer, fragment)
                .commit()
    }

    /**
     * Full-screen pages hide the progress bar by setting its alpha to 0 rather than changing its
     * visibility. They then replace the fragment in the full-screen container, and the fragment
     * left in the smaller container stays in place but invisible.
     */
    private fun goToFunQuestion(question: FunQuestion) {
        setUpForFullScreen()
        progressBar?.alpha = 0f
        val fragment = FunQuestionFragment.newInstance(question)
        fragment.lessonExerciseInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.fullScreenContainer, fragment)
                .commit()
    }

    private fun goToPickPreferences(question: PickPreferences) {
        setUpForFullScreen()
        progressBar?.alpha = 0f
        val fragment = PickPreferencesFragment.newInstance(question)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.fullScreenContainer, fragment)
                .commit()
    }

    private fun goToBlindTasting(question: BlindTasting) {
        setUpForQuestion()
        progressBar?.alpha = 1f
        val fragment = BlindTastingFragment.newInstance(question)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.smallerContainer, fragment)
                .commit()
    }

    private fun goToTapPairs(tapPairs: TapPairs) {
        setUpForQuestion()
        progressBar?.alpha = 1f
        val fragment = TapPairsFragment.newInstance(tapPairs)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.smallerContainer, fragment)
                .commit()
    }

    private fun goToDescribePhoto(question: DescribePhoto) {
        setUpForQuestion()
        progressBar?.alpha = 1f
        val fragment = DescribePhotoFragment.newInstance(question)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.smallerContainer, fragment)
                .commit()
    }

    private fun goToInfo(info: Info) {
        setUpForFullScreen()
        progressBar?.alpha = 0f
        val fragment = InfoFragment.newInstance(info)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.fullScreenContainer, fragment)
                .commit()
    }

    /**
     * Visibility changes at once, while alpha animates over 400 ms. setListener(null) clears any
     * listener left on the view's animator by an earlier animation.
     */
    private fun setUpForFullScreen() {
        smallerContainer?.visibility = View.INVISIBLE
        smallerContainer?.animate()?.alpha(0f)?.setDuration(400)?.setListener(null)

        fullScreenContainer?.visibility = View.VISIBLE
        fullScreenContainer?.animate()?.alpha(1.0f)?.setDuration(400)?.setListener(null)
    }

    /**
     * This mirrors setUpForFullScreen: the smaller container fades in, and the full-screen one is
     * hidden.
     */
    private fun setUpForQuestion() {
        smallerContainer?.visibility = View.VISIBLE
        smallerContainer?.animate()?.alpha(1f)?.setDuration(400)?.setListener(null)

        fullScreenContainer?.visibility = View.INVISIBLE
        fullScreenContainer?.animate()?.alpha(0f)?.setDuration(400)?.setListener(null)
    }

    private fun goToEncouragement(encouragement: FunFact) {
        setUpForFullScreen()
        progressBar?.alpha = 0f
        val fragment = EncouragementFragment.newInstance(encouragement)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.fullScreenContainer, fragment)
                .commit()
    }

    private fun goToQuote(quote: Quote) {
        setUpForFullScreen()
        progressBar?.alpha = 0f
        val fragment = QuoteFragment.newInstance(quote)
        fragment.lessonInterface = this
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.fullScreenContainer, fragment)
                .commit()
    }

    /**
     * The presenter calls this once its exercise list is used up. The finish fragment gets this
     * activity as its LessonFinishDelegate, so its finishedCourse call lands below.
     */
    override fun finishedLesson(lesson: Lesson, courseHistory: CourseHistory?) {
        setUpForFullScreen()
        progressBar?.alpha = 0f
        val fragment = LessonFinishFragment.newInstance(lesson, courseHistory)
        fragment.lessonFinishDelegate = this

        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.fullScreenContainer, fragment)
                .commit()
    }

    /**
     * Only a lesson opened with a CourseHistory moves on to the course finish screen; otherwise
     * the lesson finish screen stays up.
     */
    override fun finishedCourse() {
        courseHistory?.let { goToFinish(it.course) }
    }

    /**
     * Plays the asset named soundName plus ".mp3"; for example, "correct" opens correct.mp3.
     * openFd returns a descriptor into the app package, so the start offset and length are needed
     * to read just that asset. A missing or compressed asset throws here and lands in the catch,
     * which leaves the earlier player untouched.
     */
    override fun playSound(soundName: String) {
        Log.d("LessonActivity", "Attempting to play sound with name $soundName.mp3")
        try {
            val afd: AssetFileDescriptor = applicationContext.assets.openFd("$soundName.mp3")
            val mediaPlayer = MediaPlayer()
            mediaPlayer.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            // Once setDataSource returns, the player holds its own reference, so closing the
            // descriptor here does not stop playback.
            afd.close()
            // prepare() blocks until the file is ready, and here it runs on the UI thread.
            mediaPlayer.prepare()
            mediaPlayer.start()
            // Only the latest player is kept in the field: the one before is released as a new
            // sound starts, and the last one when the lesson closes.
            this.mediaPlayer?.release()
            this.mediaPlayer = mediaPlayer
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("LessonActivity", "Error playing sound $e")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * No container or progress-bar change is made here, because finishedLesson has already
     * switched to the full-screen layout. The course finish fragment is given no delegate.
     */
    private fun goToFinish(course: Course) {
        val fragment = CourseFinishFragment.newInstance(course)
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                .replace(R.id.fullScreenContainer, fragment)
                .commit()
    }
}
