/*
 * Stores and reads basic user state in one private shared preferences file: backend id, email,
 * sign-in flag, onboarding flag, cork count and lifetime XP. Each setter opens the file, writes
 * one key and applies it, and each getter reads one key with a fixed default, so the methods can
 * be called in any order without setup.
 */
package com.zenvedor.app.workers

import android.content.Context

/**
 * Keeps only the context; the preferences file is looked up again on every call rather than
 * cached.
 */
class UserDefaultsTracker(val context: Context) {
    /**
     * All methods share this file name; SubscriptionInteractor keeps its data in a separate file.
     */
    private val userTrackerPreferences = "userTrackerPreferences"

    // keys
    private val hasSeenOnboardingKey = "hasSeenOnboarding"
    private val backendUserIdKey = "backendUserId"
    private val userEmailKey = "userEmail"
    private val isSignedInKey = "isSignedIn"
    private val numberOfCorksKey = "numberOfCorks"
    private val lifetimeXPKey = "lifetimeXP"

    fun saveBackendUserId(userId: String) {
        val pref = context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        )

        // apply updates memory at once and disk in the background, so a getter called right
        // afterwards already sees the new value.
        val editor = pref.edit()
        editor.putString(backendUserIdKey, userId)
        editor.apply()
    }

    fun saveEmail(userEmail: String) {
        val pref = context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        )

        val editor = pref.edit()
        editor.putString(userEmailKey, userEmail)
        editor.apply()
    }

    fun saveIsSignedIn(signedInStatus: Boolean) {
        val pref = context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        )

        val editor = pref.edit()
        editor.putBoolean(isSignedInKey, signedInStatus)
        editor.apply()
    }

    /**
     * Overwrites the stored count without adding to it, so callers must pass the full total.
     */
    fun saveNumberOfCorks(corks: Int) {
        val pref = context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        )

        val editor = pref.edit()
        editor.putInt(numberOfCorksKey, corks)
        editor.apply()
    }
    fun saveLifetimeXP(xp: Int) {
        val pref = context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        )

        val editor = pref.edit()
        editor.putInt(lifetimeXPKey, xp)
        editor.apply()
    }

    fun sawOnboarding() {
        val pref = context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        )
        val editor = pref.edit()
        editor.putBoolean(hasSeenOnboardingKey, true)
        editor.apply()
    }

    /**
     * Defaults to false when never saved, so a fresh install reads as signed out.
     */
    fun getSignedInStatus() : Boolean {
        return context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        ).getBoolean(isSignedInKey, false)
    }

    /**
     * Returns null until saveBackendUserId has run.
     */
    fun getBackendUserId() : String? {
        return context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        ).getString(backendUserIdKey, null)
    }

    /**
     * Returns null when no email was saved; SubscriptionInteractor reads this in isASubscriber.
     */
    fun getSavedEmail() : String? {
        return context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        ).getString(userEmailKey, null)
    }

    /**
     * Stays false until sawOnboarding is called; nothing in this class resets it.
     */
    fun getHasSeenOnboardingStatus() : Boolean {
        return context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        ).getBoolean(hasSeenOnboardingKey, false)

    }

    /**
     * Returns 0 when nothing was stored, which looks the same as a stored 0.
     */
    fun getSavedCorks() : Int {
        return context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        ).getInt(numberOfCorksKey, 0)
    }

    fun getLifetimeXP() : Int {
        return context.getSharedPreferences(
            userTrackerPreferences,
            Context.MODE_PRIVATE
        ).getInt(lifetimeXPKey, 0)
    }
}
