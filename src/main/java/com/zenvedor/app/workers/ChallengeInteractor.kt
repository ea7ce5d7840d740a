/*
 * Keeps a timed lockout in private shared preferences. A failed challenge can start a three-hour
 * break, and subscribers are exempt. The stored state is a flag, an end time in Unix seconds and a
 * retries count. failedChallenge goes through useOneTry to startTortureBreak.
 * secondsLeftOnTortureBreak reads the remaining time and clears the break once it has run out.
 * passedChallenge resets all three values.
 */
package com.zenvedor.app.workers

import android.app.Activity
import android.content.Context
import android.util.Log

class ChallengeInteractor(val activity: Activity) {
    private val challengePreferencesName = "challenge_preferences"
    private val isOnTortureBreakKey = "is_on_torture_break_key"
    private val tortureTimestampEndKey = "torture_timestamp_end_key"
    private val numberOfRetriesLeftKey = "number_of_retries_left_key"
    // Three hours
    private val tortureBreakSeconds = 10800

    /**
     * Subscribers never count as on a break, whatever the stored flag says.
     */
    fun isOnTortureBreak(): Boolean {
        if (SubscriptionInteractor(activity).isASubscriber()) return false
        val sharedPreferences = activity.getSharedPreferences(challengePreferencesName, Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(isOnTortureBreakKey, false)
    }
    /**
     * Example: a break started at time T stores T+10800. A call at T+3600 returns 7200. A call at
     * or after T+10800 ends the break as a side effect and returns null.
     */
    fun secondsLeftOnTortureBreak(): Int? {
        if (!isOnTortureBreak()) return null

        if (SubscriptionInteractor(activity).isASubscriber()) return null

        val sharedPreferences = activity.getSharedPreferences(challengePreferencesName, Context.MODE_PRIVATE)
        // A missing end time reads as 0, so secondsLeft comes out negative and the break is
        // cleared.
        val seconds = sharedPreferences.getInt(tortureTimestampEndKey, 0)
        val currentUnixTime = (System.currentTimeMillis() / 1000).toInt()

        val secondsLeft = seconds - currentUnixTime
        Log.d("Time left", "$secondsLeft secnods left")

        return if (secondsLeft <= 0) {
            Log.d("ChallengeInteractor", "No time left, ending torture break")
            endTortureBreak()
            null
        } else {
            secondsLeft
        }
    }
    /**
     * Resets the retries count to 1, unlike passedChallenge, which sets it to 0. apply() updates
     * the in-memory preferences at once and writes to disk in the background.
     */
    fun endTortureBreak() {
        val sharedPreferences = activity.getSharedPreferences(challengePreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(tortureTimestampEndKey, 0)
        editor.putInt(numberOfRetriesLeftKey, 1)
        editor.putBoolean(isOnTortureBreakKey, false)
        editor.apply()
    }
    fun failedChallenge() {
        useOneTry()
    }
    /**
     * Reads the count but never writes a decremented value back. Both values this class stores (0
     * and 1) satisfy the check: 0 gives -1 and 1 gives 0, so every failure then starts a break.
     */
    private fun useOneTry() {
        val sharedPreferences = activity.getSharedPreferences(challengePreferencesName, Context.MODE_PRIVATE)
        val numberOfRetriesLeft = sharedPreferences.getInt(numberOfRetriesLeftKey, 0)

        if ((numberOfRetriesLeft - 1) <= 0) {
            startTortureBreak()
        }
    }
    fun passedChallenge() {
        val sharedPreferences = activity.getSharedPreferences(challengePreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(tortureTimestampEndKey, 0)
        editor.putInt(numberOfRetriesLeftKey, 0)
        editor.putBoolean(isOnTortureBreakKey, false)
        editor.apply()
    }
    /**
     * Overwrites any end time already stored, so calling this during a break restarts the full
     * three hours.
     */
    fun startTortureBreak() {
        Log.d("ChallengeInteractor", "Starting torture break")
        val sharedPreferences = activity.getSharedPreferences(challengePreferencesName, Context.MODE_PRIVATE)
        val currentUnixTime = (System.currentTimeMillis() / 1000).toInt()
        val endTimeInUnix = currentUnixTime + tortureBreakSeconds
        val editor = sharedPreferences.edit()
        editor.putInt(tortureTimestampEndKey, endTimeInUnix)
        editor.putBoolean(isOnTortureBreakKey, true)
        editor.putInt(numberOfRetriesLeftKey, 1)
        editor.apply()
    }
}
