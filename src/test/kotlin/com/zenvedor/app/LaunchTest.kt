package com.zenvedor.app

import com.amplifyframework.datastore.generated.model.AWSUser
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.truewine.app.R
import com.zenvedor.app.workers.BackendInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 1: the launch, signed out and then as a user who signed up, confirmed and signed in. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Test
    fun launchSavesSignedOutThenARelaunchSavesTheSignedInUser() {
        Host.cognito
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // The tab titles must appear in this order.
        assertEquals(listOf("Learn", "Study", "Explore", "Profile"),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        assertEquals(R.id.navigation_learn, nav.selectedItemId)
        val saved = savedUserDefaults()
        // The status is saved asynchronously. The default of true makes a missing key fail rather
        // than pass as false.
        waitUntil("the signed-in status") { saved.contains("isSignedIn") }
        assertFalse(saved.getBoolean("isSignedIn", true))

        // A user signs up (which creates the backend AWSUser with its email only), confirms and signs in.
        val email = "launch.user@example.com"
        confirmedAccount(email, "Cork-screw1")
        assertTrue(answer { done -> BackendInterface().signInWithEmail(email, "Cork-screw1") { ok, _ -> done(ok) } })

        // A relaunch with the session on saves the user's details; lifetimeXP is taken as the sign
        // that they are saved.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil("the saved details of the signed-in user") { saved.contains("lifetimeXP") }
        val user = answer<AWSUser?> { done -> BackendInterface().fetchUserByEmail(email) { u, _ -> done(u) } }!!
        assertTrue(saved.getBoolean("isSignedIn", false))
        assertEquals(email, saved.getString("userEmail", null))
        assertEquals(user.id, saved.getString("backendUserId", null))
        // A just-created user has no corks or XP yet: they are saved as 0.
        assertEquals(0, saved.getInt("numberOfCorks", -1))
        assertEquals(0, saved.getInt("lifetimeXP", -1))
    }
}
