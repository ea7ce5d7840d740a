package com.zenvedor.app.ui.onboarding.signupsignin

/**
 * Key under which the email is passed in the fragment arguments.
 */
private const val ARG_EMAIL = "paramEmail"
