package com.zenvedor.app.ui.onboarding.signupsignin

/**
 * The steps of the sign-in and sign-up flow that SignInSignUpActivity routes through
 * goToSignUpStep.
 */
enum class SignUpStep {
    /**
     * SignInFragment and SignUpFragment request SIGN_UP, SIGN_IN, GOOGLE_SIGN_UP and
     * FORGOT_PASSWORD.
     */
    SIGN_UP,
    SIGN_IN,
    GOOGLE_SIGN_UP,
    FORGOT_PASSWORD,
    COLLECT_INFO,
    SEND_CODE,
    SUCCESS
}
