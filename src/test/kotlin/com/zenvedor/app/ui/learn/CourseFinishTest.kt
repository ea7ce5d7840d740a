/*
 * Plays the last item of the Rosé Wine course from the Learn tab through to the course finish
 * screen, then checks what was saved and how the library shows it. launch stores the started
 * course and its position before MainActivity opens. Tapping the challenge row gives the intent,
 * which then builds ChallengeActivity on its own while the home activity is paused and stopped.
 * After the finish screen closes, home is brought back through restart, so the Learn tab is
 * rebuilt from the saved state.
 */
package com.zenvedor.app.ui.learn

import android.view.View
import com.truewine.app.R
import com.zenvedor.app.models.learnmodels.CoursePosition
import com.zenvedor.app.ui.learn.LearnTab.launch
import com.zenvedor.app.ui.learn.LearnTab.press
import com.zenvedor.app.ui.learn.LearnTab.row
import com.zenvedor.app.ui.learn.LearnTab.settle
import com.zenvedor.app.ui.learn.LearnTab.started
import com.zenvedor.app.ui.learn.LearnTab.tap
import com.zenvedor.app.ui.learn.LearnTab.texts
import com.zenvedor.app.ui.learn.challenge.ChallengeActivity
import com.zenvedor.app.workers.CourseInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 9: beating the last item of a course (Rosé Wine: a lesson, then a lives challenge of two questions). */
@RunWith(RobolectricTestRunner::class)
class CourseFinishTest {
    @Test
    fun theLastItemLeadsToTheFinishScreenAndACheckMarkInTheLibrary() {
        val home = launch {
            CourseInteractor(it).startedCourse("basicsRoseWine-0")
            // Position (1, 0) is item index 1 of the first unit, the challenge that follows the
            // lesson, so the Rosé Challenge row is current.
            CourseInteractor(it).savePositionInCourse(CoursePosition(1, 0))
        }
        val main = home.get()
        tap(main, "Rosé Challenge")
        val intent = started(main)
        // Pausing and stopping home while the challenge runs lets it go through restart
        // afterwards, the path a return to Learn takes.
        home.pause().stop()

        val challenge = Robolectric.buildActivity(ChallengeActivity::class.java, intent).setup().get()
        settle()
        challenge.findViewById<View>(R.id.infoContinueButton).performClick()
        settle()
        // Each question takes one answer and then two presses of its Continue button before the
        // next screen appears.
        for (answer in listOf("Provence", "Rosé")) {
            press(challenge.window.decorView, answer)
            repeat(2) { challenge.findViewById<View>(R.id.multipleChoiceContinueButton).performClick(); settle() }
        }
        assertTrue("You beat the challenge." in texts(challenge))
        challenge.findViewById<View>(R.id.continueButton2).performClick()
        settle()
        assertTrue("You're amazing! You successfully completed Rosé Wine" in texts(challenge))
        challenge.findViewById<View>(R.id.courseFinishContinueButton).performClick()
        settle()
        assertTrue(challenge.isFinishing)

        // Restarting home rebuilds the Learn tab from what the challenge saved.
        home.restart().start().resume()
        settle()
        val interactor = CourseInteractor(main)
        // Finishing marks the course done and clears the current course id.
        assertTrue(interactor.hasFinished("basicsRoseWine-0"))
        assertNull(interactor.getCurrentCourseId())
        val check = { title: String -> row(main, title).findViewById<View>(R.id.greenCheckImageView) }
        // The check mark must be laid out with a non-zero height, not merely visible, while a
        // course that is not finished keeps it gone.
        assertTrue(check("Rosé Wine").isShown && check("Rosé Wine").height > 0)
        assertEquals(View.GONE, check("Red Wine").visibility)
    }
}
