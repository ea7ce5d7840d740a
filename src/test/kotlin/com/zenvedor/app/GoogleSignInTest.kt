package com.zenvedor.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.truewine.app.R
import com.zenvedor.app.ui.onboarding.signupsignin.SignUpFragment
import com.zenvedor.app.ui.onboarding.signupsignin.SignUpSuccessFragment
import com.zenvedor.app.workers.BackendInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture

/**
 * The package of Amplify's browser-tab and redirect activities.
 */
private const val AMPLIFY_ACTIVITIES = "com.amplifyframework.auth.cognito.activities"

/**
 * Job 4: sign in with Google through Amplify's hosted web UI. A class of its own: Amplify keeps the
 * application context it was configured with, and the sign-out page is opened from it.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {

    @Before
    fun launch() {
        Host.cognito
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The page that Amplify opened in the browser (through its CustomTabsManagerActivity). */
    private fun browserPage(): Uri {
        var tab: Intent? = null
        waitUntil("Amplify's browser tab") {
            // Each poll drains the started-activity queue until it is empty. Intents started
            // before the tab are consumed and dropped.
            tab = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == "$AMPLIFY_ACTIVITIES.CustomTabsManagerActivity" && it.hasExtra("customTabsIntent") }
            tab != null
        }
        // The browser intent travels in the customTabsIntent extra; its data is the page's URL.
        return tab!!.getParcelableExtra<Intent>("customTabsIntent")!!.data!!
    }

    /** The browser leaves for the app's redirect URI: Android opens the activity the manifest names for it. */
    private fun redirectTo(uri: String) {
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Resolution goes through the manifest's intent filters. With no activity declared for the
        // URI, the !! throws.
        val handler = RuntimeEnvironment.getApplication().packageManager.resolveActivity(redirect, 0)!!
        assertEquals("$AMPLIFY_ACTIVITIES.HostedUIRedirectActivity", handler.activityInfo.name)
        Robolectric.buildActivity(Class.forName(handler.activityInfo.name).asSubclass(Activity::class.java), redirect).setup()
    }

    @Test
    fun signInAndSignOutGoThroughTheHostedWebUi() {
        // A browser is installed; the test plays its part.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.amplify.aws/")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.chrome"; name = "Main" } })
        val activity = openSignInSignUp()
        activity.screen<SignUpFragment>().click(R.id.signUpWithGoogle)
        val authorize = browserPage()
        // The query varies from run to run, so only the address before it is compared.
        assertEquals("https://localhost/oauth2/authorize", authorize.toString().substringBefore('?'))
        redirectTo(Host.cognito.authorize(authorize.toString(), "gina@gmail.com"))
        activity.screen<SignUpSuccessFragment>()
        assertTrue(savedUserDefaults().getBoolean("isSignedIn", false))
        assertEquals("gina@gmail.com",
            answer<String?> { done -> BackendInterface().fetchUserAttributes { _, email, _ -> done(email) } })

        // Signing out of a web-UI session opens the sign-out page, which comes back to the sign-out redirect.
        val signedOut = CompletableFuture<Boolean>()
        BackendInterface().signOut { ok, _ -> signedOut.complete(ok) }
        redirectTo(browserPage().getQueryParameter("logout_uri")!!)
        waitUntil("the sign-out") { signedOut.isDone }
        assertTrue(signedOut.get())
    }
}
