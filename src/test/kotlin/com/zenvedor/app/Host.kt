package com.zenvedor.app

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import standin.CognitoStandIn
import standin.InMemoryKeyStoreProvider

/** The host's part before the app runs: the device key store and the sign-in service stand-in. */
object Host {
    /** The device key store that Amplify's credential store needs (Robolectric has none). */
    fun keyStore() = InMemoryKeyStoreProvider.install()

    /** The sign-in service stand-in on localhost:443, started once per test JVM. */
    val cognito: CognitoStandIn by lazy {
        // The key store goes in first, before anything that follows touching cognito.
        keyStore()
        CognitoStandIn.start()
    }

    /** Taps as a finger does: a touch at the view's centre, dispatched from its window's root. */
    fun touch(view: View) {
        // These are window coordinates, matching dispatch from the window's root view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(
                MotionEvent.obtain(t, t, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
    }

    /** The visible texts of a view tree, top to bottom, then left to right. */
    fun visibleTexts(root: View): List<String> {
        val found = mutableListOf<Triple<Int, Int, String>>()
        fun walk(view: View) {
            // isShown is false when this view or any ancestor is not visible, and returning here
            // skips the whole subtree.
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) {
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                found += Triple(at[1], at[0], view.text.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        // Sorted by y, then x: (120, 40) comes before (120, 300), which comes before (200, 0). The
        // sort is stable, so equal positions keep tree order.
        return found.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    }
}
