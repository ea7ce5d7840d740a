/*
 * Drives the sign-up, sign-in and password-reset screens of SignInSignUpActivity through
 * Robolectric, typing into fields and clicking buttons as a user would and checking which fragment
 * comes next. Before each test, MainActivity is launched so the app's own startup configures the
 * backend, and after each test the user is signed out. Verification codes are read back with
 * Host.cognito.lastCode, so a test can tell a resent code from an earlier one. A rejected
 * credential or code is detected by polling the latest dialog, while it is still showing, for
 * "Auth Error". The helpers keep the opened activity in a field, so screen lookups work only after
 * open has run.
 */
package com.zenvedor.app

import android.app.Dialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.ui.onboarding.signupsignin.CollectBirthdayFragment
import com.zenvedor.app.ui.onboarding.signupsignin.CollectCountryAndAgeFragment
import com.zenvedor.app.ui.onboarding.signupsignin.EmailToResetPasswordFragment
import com.zenvedor.app.ui.onboarding.signupsignin.ResetPasswordFragment
import com.zenvedor.app.ui.onboarding.signupsignin.SignInFragment
import com.zenvedor.app.ui.onboarding.signupsignin.SignInSignUpActivity
import com.zenvedor.app.ui.onboarding.signupsignin.SignUpFragment
import com.zenvedor.app.ui.onboarding.signupsignin.SignUpSuccessFragment
import com.zenvedor.app.ui.onboarding.signupsignin.VerifyCodeFragment
import com.zenvedor.app.workers.BackendInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Jobs 3 and 4: sign up, sign in and reset the password, from SignInSignUpActivity. */
@RunWith(RobolectricTestRunner::class)
class SignUpSignInTest {
    /**
     * Set by open and read by screen, so calling screen before open fails with an uninitialized
     * lateinit property.
     */
    private lateinit var activity: SignInSignUpActivity

    @Before
    fun launch() {
        // A bare read of Host.cognito, kept only for the effect of its first access, which comes
        // before MainActivity starts.
        Host.cognito
        // The app's own launch configures Amplify (once per test JVM; later launches only log).
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Runs even when a test fails, so the saved isSignedIn flag does not carry over into the next
     * test, which expects it to start false.
     */
    @After
    fun signOutAgain() {
        signOut()
    }

    /**
     * Stores the activity as well as returning it, so later screen calls look up fragments in it.
     */
    private fun open(): SignInSignUpActivity = openSignInSignUp().also { activity = it }

    /**
     * Reified so a test can name just a fragment type, as in screen<SignUpFragment>(); it
     * delegates to screen on the stored activity with the same type.
     */
    private inline fun <reified F : Fragment> screen(): F = activity.screen()

    /**
     * A dismissed dialog, or no dialog at all, gives an empty list, so text from an earlier dialog
     * cannot satisfy a later wait.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.takeIf(Dialog::isShowing)
        ?.let { Host.visibleTexts(it.window!!.decorView) } ?: emptyList()

    private fun waitForAuthError() = waitUntil("the auth error dialog") { "Auth Error" in dialogTexts() }

    /**
     * The activity opens on the sign-up form, so reaching sign-in takes one click on
     * signInInsteadButton.
     */
    private fun signInScreen(): SignInFragment {
        open()
        screen<SignUpFragment>().click(R.id.signInInsteadButton)
        return screen()
    }

    /**
     * Returns the form, so a test can correct a field and submit again, as the wrong-password case
     * does.
     */
    private fun signIn(email: String, password: String): SignInFragment =
        signInScreen().apply {
            type(R.id.editTextEmail, email)
            type(R.id.editTextPassword, password)
            click(R.id.signInButton)
        }

    @Test
    fun signUpVerifiesTheCodeCollectsCountryAndAgeAndSucceeds() {
        val email = "sam.signup@example.com"
        open()
        screen<SignUpFragment>().apply {
            // An address without a domain shows the email error and keeps Sign Up disabled, even
            // with a valid password; the full address then hides the error.
            type(R.id.editTextEmail, "sam@")
            type(R.id.editTextPassword, "Cork-screw1")
            assertEquals(View.VISIBLE, view(R.id.emailErrorLabel).visibility)
            assertFalse(view(R.id.signUpButton).isEnabled)
            type(R.id.editTextEmail, email)
            assertEquals(View.GONE, view(R.id.emailErrorLabel).visibility)
            click(R.id.signUpButton)
        }
        // Sign-up moves to the code screen, and the assertion checks that a backend user can now
        // be found by this email.
        val verify = screen<VerifyCodeFragment>()
        assertNotNull("an AWSUser is made for the new account",
            answer { done -> BackendInterface().fetchUserByEmail(email) { u, _ -> done(u) } })
        // Resend mails a new code and shows that it was sent; the first code no longer works.
        val first = Host.cognito.lastCode(email)
        verify.click(R.id.stillHaventReceivedButton)
        waitUntil("the sent message") { "Sent!" in dialogTexts() }
        val second = Host.cognito.lastCode(email)
        assertNotEquals(first, second)
        // The stale first code must be rejected with an auth error before the second code is
        // accepted.
        verify.type(R.id.editTextCode, first)
        verify.click(R.id.verifyCodeContinueButton)
        waitForAuthError()
        verify.type(R.id.editTextCode, second)
        verify.click(R.id.verifyCodeContinueButton)

        screen<CollectCountryAndAgeFragment>().apply {
            // Age 34 alone leaves Done disabled because no country is chosen yet; an eleven-digit
            // age shows the age error.
            type(R.id.ageTextField, "34")
            assertFalse("no country chosen yet", view(R.id.doneButton).isEnabled)
            type(R.id.ageTextField, "99999999999")
            assertEquals(View.VISIBLE, view(R.id.ageErrorLabel).visibility)
            click(R.id.selectCountryButton)
            // The country picker is an alert dialog whose search field filters the list: "fran"
            // must leave exactly one match, which is clicked through its adapter view.
            val picker = ShadowAlertDialog.getLatestAlertDialog()
            picker.findViewById<AutoCompleteTextView>(R.id.searchEditText).setText("fran")
            val list = picker.findViewById<ListView>(R.id.countryListView)
            assertEquals(1, list.adapter.count)
            list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
            assertEquals("France", (view(R.id.countryTextView) as TextView).text.toString())
            // 15 is rejected like the huge number, with the error shown and Done disabled; 34
            // clears the error and enables Done.
            type(R.id.ageTextField, "15")
            assertEquals(View.VISIBLE, view(R.id.ageErrorLabel).visibility)
            assertFalse(view(R.id.doneButton).isEnabled)
            type(R.id.ageTextField, "34")
            assertEquals(View.GONE, view(R.id.ageErrorLabel).visibility)
            click(R.id.doneButton)
        }
        // After the birthday and success screens, the saved flag says signed in and the activity
        // is closing.
        screen<CollectBirthdayFragment>().click(R.id.doneButton)
        screen<SignUpSuccessFragment>().click(R.id.successContinueButton)
        assertTrue(savedUserDefaults().getBoolean("isSignedIn", false))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signInWithTheRightPasswordOnlyAndAnUnconfirmedAccountIsVerified() {
        confirmedAccount("rita.signin@example.com", "Cork-screw1")
        // With the account set up beforehand, a wrong password gives an auth error and leaves the
        // user signed out.
        val form = signIn("rita.signin@example.com", "Cork-screw2")
        waitForAuthError()
        assertFalse(savedUserDefaults().getBoolean("isSignedIn", false))
        // Correcting only the password on the same form signs in and reaches the success screen.
        form.type(R.id.editTextPassword, "Cork-screw1")
        form.click(R.id.signInButton)
        screen<SignUpSuccessFragment>()
        assertTrue(savedUserDefaults().getBoolean("isSignedIn", false))
        // Signs out mid-test, so the unconfirmed-account case starts signed out.
        signOut()

        // An account whose email was never confirmed gets a new code and the verify screen.
        val email = "una.unconfirmed@example.com"
        // Signs up directly through BackendInterface with no verification, which leaves the
        // account unconfirmed; its sign-up code is kept so that a new code can be recognised.
        assertTrue(answer { done -> BackendInterface().signUpWithEmail(email, "Cork-screw1") { ok, _ -> done(ok) } })
        val signUpCode = Host.cognito.lastCode(email)
        signIn(email, "Cork-screw1")
        val verify = screen<VerifyCodeFragment>()
        // Amplify takes the resend only once the failed sign-in has settled: one sent too early shows
        // its error dialog, and the user asks again from the verify screen.
        waitUntil("a new code or the error") { Host.cognito.lastCode(email) != signUpCode || "Auth Error" in dialogTexts() }
        // Asks for a code from the verify screen only when no new code has arrived by this point.
        if (Host.cognito.lastCode(email) == signUpCode) verify.click(R.id.stillHaventReceivedButton)
        waitUntil("a new code") { Host.cognito.lastCode(email) != signUpCode }
        // The newest code confirms the account and moves on to country and age.
        verify.type(R.id.editTextCode, Host.cognito.lastCode(email))
        verify.click(R.id.verifyCodeContinueButton)
        screen<CollectCountryAndAgeFragment>()
    }

    @Test
    fun forgotPasswordSetsANewPasswordThatSignsIn() {
        val email = "fay.forgot@example.com"
        confirmedAccount(email, "Cork-screw1")
        // Keeps the code from account setup, so the reset code can be recognised as the next one
        // sent.
        val signUpCode = Host.cognito.lastCode(email)
        signInScreen().click(R.id.forgotPasswordButton)
        screen<EmailToResetPasswordFragment>().apply {
            type(R.id.confirmEmailEditTextView, email)
            click(R.id.nextButton)
        }
        val reset = screen<ResetPasswordFragment>()
        waitUntil("the reset code") { Host.cognito.lastCode(email) != signUpCode }
        val code = Host.cognito.lastCode(email)
        // Chooses a code that differs from the real one: if the real code is "000000" it types
        // "111111", otherwise "000000".
        reset.type(R.id.confirmCodeTextField, if (code == "000000") "111111" else "000000")
        reset.type(R.id.newPasswordTextField, "Decanter-3")
        reset.click(R.id.resetPasswordButton)
        waitForAuthError()
        // The real code with the same new password then succeeds.
        reset.type(R.id.confirmCodeTextField, code)
        reset.click(R.id.resetPasswordButton)
        screen<SignUpSuccessFragment>()

        // Signing in with the new password shows that the reset changed it.
        signIn(email, "Decanter-3")
        screen<SignUpSuccessFragment>()
    }
}
