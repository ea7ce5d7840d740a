/*
 * Steps that onboarding screens ask their host to move to, or to end.
 */
package com.zenvedor.app.ui.onboarding

interface OnboardingDelegate {

    fun goToWelcome()
    fun goToLearn()
    fun goToStudy()
    fun goToPracticeQuestions()
    fun finishOnboarding()

}
