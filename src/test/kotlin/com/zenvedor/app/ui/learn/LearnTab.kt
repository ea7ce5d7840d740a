package com.zenvedor.app.ui.learn

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.truewine.app.R
import com.zenvedor.app.Host
import com.zenvedor.app.MainActivity
import com.zenvedor.app.workers.UserDefaultsTracker
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Drives the Learn tab of MainActivity as a user would; shared by the learn tests. */
object LearnTab {
    /** Opens the app on Learn with onboarding seen, after [before] set the saved state through the app's workers. */
    fun launch(before: (Activity) -> Unit = {}): ActivityController<MainActivity> {
        Host.keyStore()
        UserDefaultsTracker(RuntimeEnvironment.getApplication()).sawOnboarding()
        // A plain Activity gives before a Context for writing saved state before MainActivity
        // reads it; it is destroyed at once.
        Robolectric.buildActivity(Activity::class.java).setup().apply { before(get()) }.destroy()
        // Settled so the Learn list is filled before the caller reads it.
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
    }

    /**
     * Each idle runs work posted by the one before, so three passes let chained posts finish.
     */
    fun settle() = repeat(3) { ShadowLooper.idleMainLooper() }

    /** The row of the Learn list (library or syllabus) that shows [text], scrolled into view. */
    fun row(activity: Activity, text: String): View {
        val list = listOf(R.id.browseCoursesRecyclerView, R.id.syllabusRecyclerView)
            .firstNotNullOf { activity.findViewById<RecyclerView>(it) }
        for (i in 0 until list.adapter!!.itemCount) {
            // RecyclerView binds only rows near the viewport, so each position is scrolled to
            // before its holder is read.
            list.scrollToPosition(i)
            settle()
            // A position still unbound after scrolling is skipped.
            val item = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (text in Host.visibleTexts(item)) return item
        }
        throw AssertionError("no row shows \"$text\"")
    }

    /** The texts of every row of the Learn list, in order. */
    fun rows(activity: Activity): List<List<String>> {
        val list = listOf(R.id.browseCoursesRecyclerView, R.id.syllabusRecyclerView)
            .firstNotNullOf { activity.findViewById<RecyclerView>(it) }
        return (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            settle()
            Host.visibleTexts(list.findViewHolderForAdapterPosition(i)!!.itemView)
        }
    }

    /** Taps [text] in the Learn list. */
    fun tap(activity: Activity, text: String) = press(row(activity, text), text)

    /** Taps the view showing [text] under [root], scrolling its lists to it: the touch lands on its nearest clickable view. */
    fun press(root: View, text: String) {
        // The visible tree is searched first; nested lists are scrolled one position at a time
        // only if that fails.
        var view = find(root, text) ?: lists(root).firstNotNullOfOrNull { list ->
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { list.scrollToPosition(it); settle(); find(root, text) }
        } ?: throw AssertionError("no view shows \"$text\"")
        // The text view itself is often not clickable, so the click goes to its nearest clickable
        // ancestor.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        settle()
    }

    private fun find(view: View, text: String): View? {
        // Hidden views and everything under them never match, so screens left behind are ignored.
        if (!view.isShown) return null
        // Only the whole text matches, not a part of it.
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun lists(view: View): List<RecyclerView> =
        if (view is RecyclerView) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else emptyList()

    fun texts(activity: Activity) = Host.visibleTexts(activity.window.decorView)

    fun started(activity: Activity): Intent =
        shadowOf(activity).nextStartedActivity ?: throw AssertionError("no activity was started")
}
