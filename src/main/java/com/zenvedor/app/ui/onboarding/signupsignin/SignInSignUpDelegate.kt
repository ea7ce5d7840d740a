/*
 * Callbacks that onboarding fragments use to pass user input and navigation requests to their
 * host, which performs the auth calls and fragment switches.
 */
package com.zenvedor.app.ui.onboarding.signupsignin

interface SignInSignUpDelegate {
    fun signUpWithEmail(email: String, password: String)
    fun verifyCode(code: String, email: String)
    fun signInWithEmail(email: String, password: String)
    fun resetPassword(email: String, code: String, newPassword: String)
    fun collected(country: String, age: Int)
    fun resendVerificationCode(email: String)
    fun sendConfirmationEmail(email: String)

    fun goToSignUpStep(step: SignUpStep)
}
