package com.zenvedor.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The start: Robolectric hosts the app here. Launches MainActivity as Android would and prints the
 * texts the screen then shows, top to bottom. Run with `mvn -q test -Dtest=AppStart`; asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun launch() {
        // Touching Host.cognito installs the key store and starts the sign-in service before the
        // launch configures Amplify.
        Host.cognito
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Amplify answers on its own threads. The pause gives them time, and the second idle runs
        // what they posted to the main thread.
        Thread.sleep(2000)
        ShadowLooper.idleMainLooper()
        Host.visibleTexts(activity.window.decorView).forEach { println(it) }
    }
}
