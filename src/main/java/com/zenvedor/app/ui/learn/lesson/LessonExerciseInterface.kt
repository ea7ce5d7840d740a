package com.zenvedor.app.ui.learn.lesson

interface LessonExerciseInterface {

    /**
     * Call any time the user makes an interaction (tapping a button) which we may/will need to respond to.
     * The boolean in correctly is used for question types which have a correct/incorrect answer to notify the presenter to respond accordingly
     *
     * @param correctly A boolean with three possible values, true, false, and null. True plays the correct sound and increments the progress bar,
     *                  false plays the incorrect sound, and null triggers nothing.
     */
    fun answeredQuestion(correctly: Boolean?)

    /**
     * Call to indicate to the lesson presenter that it's time to move on.
     * The boolean in correctly is used to determine whether the current exercise is added again to the end of the exercises list.
     *
     * @param correctly A boolean with three possible values, true, false, and null. False adds the current exercise to the end of the exercises list
     *                  before advancing; true and null just advance to the next step.
     */
    fun finishedQuestion(correctly: Boolean?)

}
