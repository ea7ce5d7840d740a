/*
 * Runs the whole email and Google onboarding flow inside one activity by swapping fragments in a
 * single container. Each fragment it creates, except the success screen, gets this activity as its
 * delegate. Fragment actions land in the delegate methods, which call BackendInterface or Amplify.
 * Their callbacks switch to the main thread and then either move to the next screen or show an
 * error dialog. emailToVerify carries the address from sign-up or sign-in to the verify-code
 * screen. Successful sign-in, code confirmation and reaching the success screen store a signed-in
 * flag through UserDefaultsTracker.
 */
package com.zenvedor.app.ui.onboarding.signupsignin

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.core.Amplify
import com.truewine.app.R
import com.zenvedor.app.workers.BackendInterface
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.truewine.databinding.ActivityOnboardingWelcomeBinding

class SignInSignUpActivity : AppCompatActivity(), SignInSignUpDelegate {
    private lateinit var binding: ActivityOnboardingWelcomeBinding
    private val backendInterface = BackendInterface()
    /**
     * Assigned in onCreate; any auth callback that reads it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var localInfoTracker: UserDefaultsTracker
    // The email last signed up or signed in with, which the verify screen confirms.
    private var emailToVerify = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sign-up is the first screen shown. Its delegate is set before the commit so the
        // fragment's first callback already reaches this activity.
        val signUpFragment = SignUpFragment()
        signUpFragment.signUpDelegate = this

        localInfoTracker = UserDefaultsTracker(applicationContext)

        // None of the transactions here are added to the back stack, so each replace discards the
        // previous screen and only one onboarding fragment sits in the container.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, signUpFragment)
            .commit()

    }

    override fun signUpWithEmail(email: String, password: String) {
        // Set before the request so that the SEND_CODE step, reached from the success callback,
        // opens the verify screen with this address.
        emailToVerify = email
        backendInterface.signUpWithEmail(email, password) { isSuccessful, e ->
            if (isSuccessful)
            {
                // Auth callbacks may arrive off the main thread, where no fragment is to be
                // committed.
                runOnUiThread {
                    goToSignUpStep(SignUpStep.SEND_CODE)
                }
            }
            else {
                runOnUiThread {
                    handleAuthError(e)
                }
            }
        }
    }

    /**
     * The parameter order is (code, email), while confirmEmail takes (email, code). On success the
     * flow continues to the country and age screen, not the success screen.
     */
    override fun verifyCode(code: String, email: String) {
        backendInterface.confirmEmail(email, code) { success, e ->
            if (success) {
                runOnUiThread {
                    goToCollectInfo()
                }
                // The flag is saved here; goToCollectInfo does not set it itself, unlike
                // goToSuccess.
                localInfoTracker.saveIsSignedIn(true)
            } else {
                runOnUiThread {
                    handleAuthError(e)
                }
            }
        }
    }

    /**
     * Also called from signInWithEmail for unconfirmed accounts, so the "Sent!" alert can appear
     * over the verify screen that opens at the same time.
     */
    override fun resendVerificationCode(email: String) {
        backendInterface.resendVerificationCode(email) { success, e ->
            if (success) {
                val message = "Successfully resent code to $email"
                Log.d("SignInSignUpActivity", message)
                runOnUiThread {
                    showAlertMessage("Sent!", message)
                }
            } else {
                runOnUiThread {
                    handleAuthError(e)
                }
            }
        }
    }

    override fun signInWithEmail(email: String, password: String) {
        // Stored before signing in because an unconfirmed account is sent to goToVerifyCode, which
        // reads this field.
        emailToVerify = email
        backendInterface.signInWithEmail(email, password) { success, e ->
            if (success) {
                runOnUiThread {
                    goToSuccess()
                }
                // Runs on the callback thread, outside runOnUiThread.
                localInfoTracker.saveIsSignedIn(true)
            } else {
                // They may not have confirmed their email
                if (e?.message?.contains("not confirmed") == true) {
                    // Requests a fresh code first, then shows the verify screen, so the user has a
                    // code to enter there.
                    resendVerificationCode(email)
                    runOnUiThread {
                        goToVerifyCode()
                    }
                } else {
                    runOnUiThread {
                        handleAuthError(e)
                    }
                }
            }
        }
    }

    /**
     * Navigation happens synchronously, so callers must be on the main thread. A failed send shows
     * its error dialog over the reset screen that is already displayed.
     */
    override fun sendConfirmationEmail(email: String) {
        // Change the UI first, then send the email
        goToChooseNewPassword(email)
        backendInterface.sendPasswordResetEmail(email) { success, e ->
            if (success) {
                Log.d("SignInSignUpActivity", "Successfully sent password reset email to $email")
            } else {
                runOnUiThread {
                    handleAuthError(e)
                }
            }
        }
    }

    private fun goToSignInInstead() {
        val signInFragment = SignInFragment()
        signInFragment.signUpDelegate = this

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, signInFragment)
            .commit()
    }

    private fun goToSignUpInstead() {
        val signUpFragment = SignUpFragment()
        signUpFragment.signUpDelegate = this

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, signUpFragment)
            .commit()
    }


    /**
     * The email is passed into the fragment so it can later call resetPassword with the same
     * address.
     */
    private fun goToChooseNewPassword(email: String) {
        val resetPasswordFragment = ResetPasswordFragment.newInstance(email)
        resetPasswordFragment.signUpDelegate = this

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, resetPasswordFragment)
            .commit()
    }

    // MARK: Navigation
    override fun goToSignUpStep(step: SignUpStep) {
        Log.d("SignInSignUpActivity", "Going to sign up step $step")
        // COLLECT_INFO does not store the signed-in flag here, while SUCCESS does through
        // goToSuccess.
        when (step) {
            SignUpStep.SIGN_UP -> {
                goToSignUpInstead()
            }
            SignUpStep.SIGN_IN -> {
                goToSignInInstead()
            }
            SignUpStep.GOOGLE_SIGN_UP -> {
                signUpWithGoogle()
            }
            SignUpStep.FORGOT_PASSWORD -> {
                goToForgotPassword()
            }
            SignUpStep.COLLECT_INFO -> {
                goToCollectInfo()
            }
            SignUpStep.SEND_CODE -> {
                goToVerifyCode()
            }
            SignUpStep.SUCCESS -> {
                goToSuccess()
            }
        }
    }

    /**
     * Builds and shows a dialog, so callers in background callbacks wrap it in runOnUiThread.
     */
    fun handleAuthError(error: AuthException?) {
        Log.d("SignInSignUpActivity", "Auth error to handle: $error")
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Auth Error")
        // A null error or null message becomes the text "null" through toString().
        alertDialog.setMessage(error?.message.toString())
            .setPositiveButton("Ok") { dialog, _ -> dialog.cancel()}
        alertDialog.show()
    }

    internal fun showAlertMessage(title: String, message: String) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(title)
        alertDialog.setMessage(message)
            .setPositiveButton("Ok") { dialog, _ -> dialog.cancel()}
        alertDialog.show()
    }

    override fun resetPassword(email: String, code: String, newPassword: String) {
        // The arguments are passed as (email, newPassword, code), a different order from this
        // method's own parameters. Success leads to goToSuccess, which also marks the user signed
        // in.
        backendInterface.setNewPassword(email, newPassword, code) { success, e ->
            if (success) {
                runOnUiThread {
                    goToSuccess()
                }
            } else {
                runOnUiThread {
                    handleAuthError(e)
                }
            }
        }
    }

    /**
     * Country and age from the previous screen are forwarded into the birthday screen through
     * newInstance.
     */
    override fun collected(country: String, age: Int) {
        val collectBirthdayFragment = CollectBirthdayFragment.newInstance(country, age)
        collectBirthdayFragment.signUpDelegate = this

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, collectBirthdayFragment)
            .commit()
    }

    private fun signUpWithGoogle() {
        Log.d("SignInSignUpActivity", "Attempting to sign up with Google")
        // Calls Amplify directly instead of BackendInterface and passes this activity to host the
        // web sign-in. emailToVerify is not touched, so this path never reaches the verify screen.
        Amplify.Auth.signInWithSocialWebUI(
            AuthProvider.google(),
            this,
            { result ->
                Log.d("SignInSignUpActivity", "Sign in OK: $result")
                runOnUiThread {
                    goToSuccess()
                }
            },
            { error ->
                Log.d("SignInSignUpActivity", "Sign in failed", error)
                runOnUiThread {
                    handleAuthError(error)
                }
            }
        )
    }

    private fun goToSuccess() {
        // Saved on every arrival at the success screen, whichever flow led here (email sign-in,
        // password reset, Google or the SUCCESS step).
        localInfoTracker.saveIsSignedIn(true)
        // This is the only fragment in the flow that gets no delegate.
        val signUpSuccessFragment = SignUpSuccessFragment()

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, signUpSuccessFragment)
            .commit()
    }

    private fun goToVerifyCode() {
        // emailToVerify is read at the moment of navigation, so it holds the address from the
        // latest signUpWithEmail or signInWithEmail call.
        val verifyCodeFragment = VerifyCodeFragment.newInstance(emailToVerify)
        verifyCodeFragment.signUpDelegate = this

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, verifyCodeFragment)
            .commit()
    }

    private fun goToCollectInfo() {
        // Reached after code confirmation or the COLLECT_INFO step. Its callback, collected, leads
        // on to the birthday screen.
        val collectCountryAndAgeFragment = CollectCountryAndAgeFragment()
        collectCountryAndAgeFragment.signUpDelegate = this

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, collectCountryAndAgeFragment)
            .commit()
    }

    private fun goToForgotPassword() {
        // This fragment collects the address, and its sendConfirmationEmail callback then opens
        // the reset screen.
        val emailToResetPasswordFragment = EmailToResetPasswordFragment()
        emailToResetPasswordFragment.signUpDelegate = this

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in,
                R.anim.slide_out,
                R.anim.slide_in,
                R.anim.slide_out
            )
            .replace(R.id.welcomeOnboardingFragmentContainer, emailToResetPasswordFragment)
            .commit()
    }

}
