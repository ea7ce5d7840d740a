package com.zenvedor.app.ui.learn.lesson

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.AWSUserInfo
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.MainActivity
import com.zenvedor.app.models.learnmodels.BlindTasting
import com.zenvedor.app.models.learnmodels.CourseHistory
import com.zenvedor.app.models.learnmodels.CoursePosition
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.FunFact
import com.zenvedor.app.models.learnmodels.FunQuestion
import com.zenvedor.app.models.learnmodels.GeneralLesson
import com.zenvedor.app.models.learnmodels.Info
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.models.learnmodels.NewConcept
import com.zenvedor.app.models.learnmodels.NewConceptWithAudio
import com.zenvedor.app.models.learnmodels.PickPreferences
import com.zenvedor.app.models.learnmodels.Quote
import com.zenvedor.app.models.learnmodels.TapPairs
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.app.workers.UserDefaultsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** Takes lessons as the syllabus opens them (job 7). */
@RunWith(RobolectricTestRunner::class)
// A phone's screen: on Robolectric's default 320x470dp a question's full-width image leaves its answers no room.
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn
class LessonTest {
    @Before
    fun mediaInfo() {
        // The host's part: Robolectric's MediaPlayer plays a data source only once it knows its media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /** Every fun answer DataStore holds, as "user type [answers]", once it holds any (or none after a wait). */
    private fun funAnswers(): List<String> {
        var saved = emptyList<String>()
        for (i in 0 until 40) {
            val query = CompletableFuture<List<String>>()
            Amplify.DataStore.query(AWSUserInfo::class.java,
                { query.complete(it.asSequence().map { a -> "${a.awsuserId} ${a.infoType} ${a.info}" }.toList()) },
                { query.completeExceptionally(it) })
            saved = query.get(10, TimeUnit.SECONDS)
            if (saved.isNotEmpty()) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        return saved
    }

    @Test
    fun takeTheFirstLessonOfTheFreeCourse() {
        Host.keyStore()
        Robolectric.buildActivity(MainActivity::class.java).setup() // the app's launch configures Amplify's DataStore
        val history = Take.startCourse()
        val lesson = history.course.units[0].lessons[0] as Lesson
        val activity = Take.open<LessonActivity>("lesson", lesson, history)
        assertTrue(Take.texts(activity).containsAll(listOf(lesson.title, lesson.summary)))

        // Every exercise answered right but the first multiple choice (after the intro and 3 screens).
        // The backend user id becomes known only after the funQuestion, as when the launch's fetch lands late.
        val shown = mutableListOf<String>()
        while (Take.screen(activity) !is LessonFinishFragment && shown.size < 20) {
            shown += Take.pick(activity, shown.size != 4)
            val sound = (Take.screen(activity) as? NewConceptWithAudioFragment)?.let { screen ->
                NewConceptWithAudioFragment::class.java.getDeclaredField("mediaPlayer").also { it.isAccessible = true }.get(screen) as MediaPlayer
            }
            Take.next(activity)
            sound?.let { assertEquals("the sound stops with its screen", ShadowMediaPlayer.State.END, shadowOf(it).state) }
            if (shown.last().startsWith("funQuestion")) UserDefaultsTracker(activity).saveBackendUserId("taster-7")
        }
        assertEquals(listOf("info", "info", "newConcept", "newSound", "multipleChoice", "tapPairs", "encouragement",
            "describePhoto", "blindTasting", "multipleChoice", "quote", "funQuestion", "pickPreferences", "multipleChoice"),
            shown.map { it.substringBefore(":") })
        assertEquals("info: ${lesson.title}", shown.first())
        assertEquals("multipleChoice: Which grape makes most red Burgundy?", shown.last())
        assertEquals(listOf("taster-7 stylePreferences [Red, Sparkling]"), funAnswers())

        // The finish screen saves the next lesson of the unit (its challenge); Continue closes.
        assertTrue(Take.texts(activity).containsAll(listOf("Great job!", "You finished the lesson.")))
        Take.position(activity, lessonIndex = 1, unitIndex = 0)
        Take.next(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aReplayedLessonSavesNoProgress() {
        // A done lesson reopens without a course history; finishing it again must not move the course on.
        val history = Take.startCourse(lessonIndex = 1, unitIndex = 1)
        val activity = Take.open<LessonActivity>("lesson", history.course.units[1].lessons[0], null)
        repeat(8) { if (Take.screen(activity) !is LessonFinishFragment) Take.answer(activity) }
        Take.position(activity, lessonIndex = 1, unitIndex = 1)
        Take.next(activity)
        assertTrue(activity.isFinishing)
    }
}

/** Drives lessons and challenges through their screens as a user would (shared by the learn tests). */
internal object Take {
    const val COURSE = "wineFundamentals-0"

    /** Starts the course as its overview's Continue does, at a saved position; returns the syllabus's history. */
    fun startCourse(lessonIndex: Int = 0, unitIndex: Int = 0): CourseHistory {
        val seed = Robolectric.buildActivity(Activity::class.java).setup()
        val courses = CourseInteractor(seed.get())
        courses.startedCourse(COURSE)
        courses.savePositionInCourse(CoursePosition(lessonIndex, unitIndex))
        return courses.getCurrentCourseHistory()!!.also { seed.destroy() }
    }

    /** The activity [open] opened last. */
    lateinit var opened: ActivityController<out FragmentActivity>

    /** Opens [A] with the extras the syllabus puts: the item, and the history for the current item. */
    inline fun <reified A : FragmentActivity> open(key: String, item: GeneralLesson, history: CourseHistory?): A {
        val intent = Intent(RuntimeEnvironment.getApplication(), A::class.java).putExtra(key, item)
        history?.let { intent.putExtra("courseHistory", it) }
        return Robolectric.buildActivity(A::class.java, intent).also { opened = it }.setup().get().also { settle() }
    }

    /** Turns the phone: the activity [open] opened last is made anew from its saved state; returns the new one. */
    fun rotate(): FragmentActivity = opened.recreate().get().also { settle() }

    fun position(activity: Activity, lessonIndex: Int, unitIndex: Int) {
        val saved = CourseInteractor(activity).getCurrentCoursePosition()!!
        assertEquals(lessonIndex to unitIndex, saved.lessonIndex to saved.unitIndex)
    }

    /** Runs what is due, animations and the tap-pairs reset (1 s) included. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    fun texts(activity: Activity) = Host.visibleTexts(activity.window.decorView)

    /** The screen shown last: the exercise, or a finish or fail screen (not the hearts or timer). */
    fun screen(activity: FragmentActivity): Fragment = activity.supportFragmentManager.fragments
        .last { it.view?.isShown == true && it.id != R.id.topSectionContainer }

    /** A finger's tap at the view's centre: it reaches whatever takes touches there. */
    fun click(view: View) {
        assertTrue("$view is enabled", view.isEnabled && view.isShown)
        Host.touch(view)
        settle()
    }

    fun button(activity: FragmentActivity, text: String): Button =
        textViews(screen(activity).requireView()).filterIsInstance<Button>().first { it.text == text }

    /** The row that reads [text], its list scrolled as a finger would until the row shows whole. */
    private fun row(view: View, text: String): View? = when (view) {
        is RecyclerView -> (0 until view.adapter!!.itemCount).firstNotNullOfOrNull { i ->
            view.scrollToPosition(i)
            ShadowLooper.idleMainLooper()
            view.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { Host.visibleTexts(it).firstOrNull()?.trim() == text }
        }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { row(view.getChildAt(it), text) }
        else -> null
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun bounds(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }
        .let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Where a text view's lines are drawn on screen. */
    private fun lines(text: TextView): Rect {
        val at = bounds(text).apply { offset(text.totalPaddingLeft, text.totalPaddingTop) }
        val layout = text.layout
        val left = (0 until layout.lineCount).minOf { layout.getLineLeft(it) }.toInt()
        val right = (0 until layout.lineCount).maxOf { layout.getLineRight(it) }.toInt()
        return Rect(at.left + left, at.top, at.left + right, at.top + layout.height)
    }

    /** Continue on the screen shown. */
    fun next(activity: FragmentActivity) = click(button(activity, "Continue"))

    /** Answers the exercise shown, [right] or wrongly, then goes on; returns "type: what it showed". */
    fun answer(activity: FragmentActivity, right: Boolean = true) = pick(activity, right).also { next(activity) }

    /**
     * Answers the exercise shown up to its result (a graded one is graded) and returns
     * "type: what it showed", having checked the screen shows it.
     */
    fun pick(activity: FragmentActivity, right: Boolean = true): String {
        val fragment = screen(activity)
        val view = fragment.requireView()
        val exercise = fragment.requireArguments().run { getSerializable(keySet().single()) } as Exercise
        fun tap(text: String) = click(row(view, text)
            ?: throw AssertionError("no \"$text\" to tap among ${Host.visibleTexts(view)}"))
        fun grade() = click(button(activity, "Continue"))
        val shows = when (exercise) {
            is Info -> exercise.title
            is Quote -> "\"${exercise.text}\""
            is FunFact -> exercise.funFact
            is NewConcept -> exercise.name.also { assertNotNull(view.findViewById<ImageView>(R.id.imageView).drawable) }
            is NewConceptWithAudio -> exercise.name.also {
                view.findViewById<View>(R.id.audioContainer).performClick()
                val icon = shadowOf(view.findViewById<View>(R.id.audioIconView).background)
                assertEquals("the sound plays", R.drawable.purpleplaying, icon.createdFromResId)
            }
            is MultipleChoiceQuestion -> exercise.questionStem.also { tap(exercise.answers.first { it.isRight == right }.answerText); grade() }
            is BlindTasting -> exercise.questionStem.also { tap(exercise.answers.first { it.isRight == right }.answerText); grade() }
            is DescribePhoto -> exercise.questionStem.also {
                val picks = if (right) exercise.rightAnswers else listOf(exercise.rightAnswers[0], exercise.wrongAnswers[0])
                picks.forEach { tap(it) }
                grade()
            }
            is TapPairs -> exercise.questionStem!!.also {
                val pairs = exercise.pairs.entries.toList()
                if (!right) { tap(pairs[0].key); tap(pairs[1].value) }
                pairs.forEach { tap(it.key); tap(it.value) }
            }
            is FunQuestion -> exercise.questionStem.also { tap(exercise.answers[0].answerText) }
            // Three picks, the second taken back.
            is PickPreferences -> exercise.questionStem.also { listOf(0, 1, 3, 1).forEach { tap(exercise.possibleAnswers[it]) } }
            else -> throw AssertionError("unknown exercise $exercise")
        }
        assertTrue("shows \"$shows\"", shows in Host.visibleTexts(view))
        // CLOSE covers none of the screen's text, and outlined text keeps clear of its outline.
        val close = bounds(listOf(R.id.lessonXButton, R.id.challengeXButton).firstNotNullOf { activity.findViewById<View>(it) })
        textViews(view).filter { it.isShown && it.text.isNotBlank() }.forEach {
            assertTrue("CLOSE covers \"${it.text}\"", !Rect.intersects(close, lines(it)))
            val padded = it.totalPaddingLeft > 0 && it.totalPaddingTop > 0 && it.totalPaddingRight > 0 && it.totalPaddingBottom > 0
            assertTrue("\"${it.text}\" touches its outline", it.background == null || padded)
        }
        return "${exercise.exerciseType}: $shows"
    }
}
