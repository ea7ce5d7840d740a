/*
 * Drives the Study tab and the practice sessions it starts from a fresh MainActivity, and can
 * subscribe partway through. Each session is built by Robolectric from the intent MainActivity
 * started. Questions are matched against the topic's JSON asset read straight from assets. The
 * companion's helpers (idle, tap, textView, rowTexts, row) are shared with the paywall and profile
 * tests. Each helper scrolls a row to the top of its list and settles the looper before reading
 * it, so that the row's view is bound.
 */
package com.zenvedor.app.ui.study

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.MainActivity
import com.zenvedor.app.models.learnmodels.BlindTasting
import com.zenvedor.app.models.learnmodels.DescribePhoto
import com.zenvedor.app.models.learnmodels.Exercise
import com.zenvedor.app.models.learnmodels.Lesson
import com.zenvedor.app.models.learnmodels.MultipleChoiceQuestion
import com.zenvedor.app.models.learnmodels.TapPairs
import com.zenvedor.app.ui.learn.courses.CourseOverviewFragment
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.ui.study.practice.FinishStudySessionFragment
import com.zenvedor.app.ui.study.practice.StudyQuestionsActivity
import com.zenvedor.app.workers.SubscriptionInteractor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** Job 10 (Study practice) and issue 10's locked places, from MainActivity as a user starts them. */
@RunWith(RobolectricTestRunner::class)
class StudyTest {
    private lateinit var main: MainActivity

    @Before
    fun launch() {
        Host.keyStore()
        // Every media source gets a default MediaInfo, so the players a session creates for answer
        // sounds can be prepared under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** A new install: nine topics, the locked ones go to the paywall, Wine Basics starts 10 of its file's questions. */
    @Test
    fun newInstallStudiesWineBasicsAndMeetsThePaywallForTheRest() {
        val topics = studyTab()
        // The header "Study", then the one open topic, then the eight locked topics in LOCKED
        // order, each with the unlock suffix.
        assertEquals(listOf("Study", "Wine Basics") + LOCKED.map { "$it * Subscribe to unlock" }, topics.rowTexts())

        // A locked topic starts the paywall and no session.
        tap(topics.row("French Wine * Subscribe to unlock"))
        assertEquals(BasicPaywallActivity::class.java.name, started().component?.className)

        tap(topics.row("Wine Basics"))
        val intent = started()
        assertEquals(StudyQuestionsActivity::class.java.name, intent.component?.className)
        val lesson = intent.getSerializableExtra("studyQuestions") as Lesson
        // stem gives null for exercise types it doesn't know, and such a null would fail the
        // containsAll check below.
        val asked = lesson.exercises.map(::stem)
        val inFile = fileStems("wine_basics_questions")
        // The session draws 10 distinct questions from the 13 in the file.
        assertEquals(13, inFile.size)
        assertEquals(10, asked.toSet().size)
        assertTrue(inFile.containsAll(asked))

        val session = Robolectric.buildActivity(StudyQuestionsActivity::class.java, intent).setup().get()
        idle()
        // The session opens on a full-screen intro naming the topic. Its Continue then shows the
        // first drawn question.
        assertTrue(Host.visibleTexts(session.findViewById(R.id.fullScreenContainer)).contains("Wine Basics"))
        tap(session.findViewById(R.id.infoContinueButton))
        assertTrue(Host.visibleTexts(session.findViewById(R.id.smallerContainer)).contains(asked[0]))
    }

    /**
     * Issue 10's "Done when": after a test's finishedSubscribing() a non-Basics course card opens its
     * overview and a locked topic opens and runs to its finish screen; a missed question comes again.
     */
    @Test
    fun afterSubscribingTheLockedCourseAndTopicOpen() {
        // The course library is on the Learn tab, which is shown at launch.
        val library = main.findViewById<RecyclerView>(R.id.browseCoursesRecyclerView)
        // Cleared so that the null below proves the card tap started no activity.
        shadowOf(main).clearNextStartedActivities()
        SubscriptionInteractor(main).finishedSubscribing()
        tap(library.row("Meet Champagne"))
        assertNull(shadowOf(main).nextStartedActivity)
        // The card shows the course overview inside the Learn tab, without starting an activity.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.navigation_learn_fragment) is CourseOverviewFragment)

        val topics = studyTab()
        assertTrue(topics.rowTexts().none { it.contains("Subscribe") })
        tap(topics.row("WSET I"))
        val intent = started()
        val lesson = intent.getSerializableExtra("studyQuestions") as Lesson
        // Subscribed, the locked topic asks every question in its file; the sets are compared.
        assertEquals(fileStems("wset_1_questions").toSet(), lesson.exercises.map(::stem).toSet())

        val session = Robolectric.buildActivity(StudyQuestionsActivity::class.java, intent).setup().get()
        idle()
        tap(session.findViewById(R.id.infoContinueButton))
        val asked = mutableListOf<String>()
        val sounds = mutableListOf<MediaPlayer>()
        // Answers until the finish screen appears. The guard fails the test if 8 questions pass
        // without an end.
        while (session.supportFragmentManager.findFragmentById(R.id.fullScreenContainer) !is FinishStudySessionFragment) {
            assertTrue("the session never ends", asked.size < 8)
            val container = session.findViewById<View>(R.id.smallerContainer)
            val stem = shownStem(container)
            val question = lesson.exercises.filterIsInstance<MultipleChoiceQuestion>().first { it.questionStem == stem }
            val answers = container.findViewById<RecyclerView>(R.id.multipleChoiceRecyclerView)
            // isRight == asked.isNotEmpty() picks a wrong answer for the first question and a
            // right one for every later question.
            tap(answers.row(question.answers.first { it.isRight == asked.isNotEmpty() }.answerText))
            asked += stem
            repeat(2) { tap(session.findViewById(R.id.multipleChoiceContinueButton)) }
            // The session's private mediaPlayer is read by reflection after each answer, to keep
            // each answer's player.
            sounds += StudyQuestionsActivity::class.java.getDeclaredField("mediaPlayer").also { it.isAccessible = true }.get(session) as MediaPlayer
        }
        // Five questions were asked, and the first one, answered wrong, came back as the fifth.
        assertEquals(5, asked.size)
        // Each answer's sound releases the one before it.
        assertEquals(List(4) { ShadowMediaPlayer.State.END }, sounds.dropLast(1).map { shadowOf(it).state })
        assertEquals(asked[0], asked[4])
        assertTrue(Host.visibleTexts(session.window.decorView).contains("You finished WSET I!"))
        tap(session.findViewById(R.id.doneStudyButton))
        assertTrue(session.isFinishing)
    }

    private fun studyTab(): RecyclerView {
        tap(main.findViewById(R.id.navigation_study))
        shadowOf(main).clearNextStartedActivities()
        return main.findViewById(R.id.studyHomeRecyclerView)
    }

    private fun started(): Intent = requireNotNull(shadowOf(main).nextStartedActivity) { "nothing was started" }

    private fun shownStem(container: View) = container.findViewById<TextView>(R.id.questionStemTextView).text.toString()

    private fun fileStems(file: String): List<String> {
        val exercises = JSONObject(main.assets.open("studyquestions/$file.json").reader().readText()).getJSONArray("exercises")
        return (0 until exercises.length()).map { exercises.getJSONObject(it).getString("questionStem") }
    }

    /**
     * Maps each known exercise type to its question stem. Any other type gives null.
     */
    private fun stem(exercise: Exercise): String? = when (exercise) {
        is MultipleChoiceQuestion -> exercise.questionStem
        is TapPairs -> exercise.questionStem
        is DescribePhoto -> exercise.questionStem
        is BlindTasting -> exercise.questionStem
        else -> null
    }

    companion object {
        /**
         * The eight topics a non-subscriber sees locked, in list order.
         */
        private val LOCKED = listOf("WSET I", "WSET II", "WSET III", "CMS Intro", "CMS Certified", "French Wine",
            "Wine Chemistry & Viticulture", "Blind Tasting")

        /**
         * Advances the looper's clock by one second and runs every task due by then, including
         * delayed posts.
         */
        fun idle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        /**
         * Host.touch, not performClick, so the view gets a touch the way a user's finger gives
         * one.
         */
        fun tap(view: View) {
            Host.touch(view)
            idle()
        }

        /** The shown TextView under this view whose text is [text]. */
        fun View.textView(text: String): TextView =
            requireNotNull(find(this) { it is TextView && it.isShown && it.text.toString() == text } as TextView?) { "no \"$text\"" }

        /**
         * Depth-first, parent before children. It descends even into hidden parents; visibility is
         * left to the match.
         */
        private fun find(view: View, match: (View) -> Boolean): View? {
            if (match(view)) return view
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
            return null
        }

        /** Each row's texts, scrolling through the whole list. */
        fun RecyclerView.rowTexts() = (0 until adapter!!.itemCount).map { Host.visibleTexts(show(it)).joinToString(" ") }

        /** The text of the row that reads [text], scrolled to the top of the list. */
        fun RecyclerView.row(text: String): TextView {
            // Matches by substring, so the first row that contains [text] wins. No match gives -1,
            // and show then fails.
            val position = rowTexts().indexOfFirst { it.contains(text) }
            return show(position).textView(text)
        }

        private fun RecyclerView.show(position: Int): View {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            idle()
            // Throws if the row was not bound after settling.
            return findViewHolderForAdapterPosition(position)!!.itemView
        }
    }
}
