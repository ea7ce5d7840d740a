package com.zenvedor.app

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.ui.onboarding.signupsignin.SignInSignUpActivity
import com.zenvedor.app.workers.BackendInterface
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CompletableFuture

// Shared steps of the sign-in and backend tests. Amplify answers on its own threads: each wait
// idles the main looper while it polls, so the app's runOnUiThread work and fragment commits run.

internal fun waitUntil(what: String, seconds: Int = 30, done: () -> Boolean) {
    // This is Long arithmetic, so seconds * 1000 cannot overflow. The default of 30 puts the
    // deadline 30 000 ms ahead.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        // The looper is idled before each check, so done() sees work posted just before it. A
        // condition that already holds returns without sleeping.
        ShadowLooper.idleMainLooper()
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(50)
    }
}

/** The answer a callback-style call gives: the call hands its result to the function it gets. */
internal fun <T> answer(call: ((T) -> Unit) -> Unit): T {
    val box = CompletableFuture<T>()
    // The callback may run on any thread, and the future carries its value back. If the callback
    // never runs, the wait times out after 30 s.
    call { box.complete(it) }
    waitUntil("an answer") { box.isDone }
    // The box is already done here, so get() returns at once.
    return box.get()
}

/** A signed-up and confirmed account, made through the app's BackendInterface against the stand-in. */
internal fun confirmedAccount(email: String, password: String) {
    val backend = BackendInterface()
    assertTrue(answer { done -> backend.signUpWithEmail(email, password) { ok, _ -> done(ok) } })
    assertTrue(answer { done -> backend.confirmEmail(email, Host.cognito.lastCode(email)) { ok, _ -> done(ok) } })
}

internal fun signOut() = answer { done -> BackendInterface().signOut { ok, _ -> done(ok) } }

/** What UserDefaultsTracker has saved (the raw store, to tell a saved value from a default). */
internal fun savedUserDefaults() = RuntimeEnvironment.getApplication()
    .getSharedPreferences("userTrackerPreferences", Context.MODE_PRIVATE)

internal fun openSignInSignUp(): SignInSignUpActivity =
    Robolectric.buildActivity(SignInSignUpActivity::class.java).setup().get()

/** The flow's current screen, once it is an F with its view. */
internal inline fun <reified F : Fragment> SignInSignUpActivity.screen(): F {
    waitUntil("the screen ${F::class.simpleName}") {
        // The container may still hold the previous screen, or the new one before its view exists;
        // both count as not yet.
        supportFragmentManager.findFragmentById(R.id.welcomeOnboardingFragmentContainer).let { it is F && it.view != null }
    }
    return supportFragmentManager.findFragmentById(R.id.welcomeOnboardingFragmentContainer) as F
}

internal fun Fragment.view(id: Int): View = requireView().findViewById(id)
internal fun Fragment.type(id: Int, text: String) = (view(id) as EditText).setText(text)
internal fun Fragment.click(id: Int) = assertTrue(view(id).performClick())
