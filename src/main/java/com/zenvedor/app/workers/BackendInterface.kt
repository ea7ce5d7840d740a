/*
 * Wraps Amplify Auth and DataStore calls in callback-style methods that report a success flag or
 * result together with the exception, if any. Sign-up goes signUpWithEmail, then confirmEmail
 * (resendVerificationCode can send a fresh code), then signInWithEmail. A successful sign-up also
 * saves an AWSUser record keyed by the email. Password reset is two calls: sendPasswordResetEmail,
 * then setNewPassword with the code it delivered. The class keeps no state of its own, so every
 * call goes straight to Amplify.
 */
package com.zenvedor.app.workers

import android.util.Log

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthSessionResult
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.AWSUser
import com.amplifyframework.datastore.generated.model.AWSUserInfo

class BackendInterface {

    companion object {

        private const val TAG = "BackendInterface"
    }

    /**
     * Reports (isSignedIn, identityId). The result is cast to AWSCognitoAuthSession, so this
     * assumes the Cognito auth plugin; any other session type makes the cast throw. Any identity
     * result type other than SUCCESS or FAILURE falls to the empty branch, and the callback is
     * then never invoked.
     */
    fun fetchAuthStatus(signedInStatus: (Boolean, String?) -> Unit) {
        Amplify.Auth.fetchAuthSession({ result ->
            val session = result as AWSCognitoAuthSession
            when (session.identityIdResult.type) {
                AuthSessionResult.Type.SUCCESS ->  {
                    Log.d(TAG, "IdentityId = ${session.identityIdResult.value}, is signed in: ${session.isSignedIn}")
                    signedInStatus(session.isSignedIn, session.identityIdResult.value)
                }
                // The identity lookup failed but the session exists, so the real signed-in flag is
                // still passed, with no id.
                AuthSessionResult.Type.FAILURE -> {
                    Log.d(TAG, "IdentityId not found", session.identityIdResult.error)
                    signedInStatus(session.isSignedIn, null)
                }
                else -> {}
            }
        }, {
            Log.d(TAG, "Failed to fetch session with error: $it", it)
            // The whole session fetch failed, so the caller is told it is not signed in.
            signedInStatus(false, null)
        })
    }

    fun fetchUserAttributes(success: (Boolean, String?, AuthException?) -> Unit) {
        Amplify.Auth.fetchUserAttributes({ attributes ->
            Log.d(TAG, "User attributes = $attributes")
            // Matches on the raw key string. If the user has no email attribute, the call still
            // reports success, with a null value.
            val email = attributes.find { attr -> attr.key.keyString == "email" }
            success(true, email?.value, null)
        }, { authException ->
            Log.d(TAG, "Failed to fetch user attributes", authException)
            success(false, null, authException)
        })
    }

    /**
     * The email also serves as the username, and it is stored as the email attribute in the
     * sign-up options.
     */
    fun signUpWithEmail(email: String, password: String, success: (Boolean, AuthException?) -> Unit) {
        Log.d(TAG,"Sign up with email: $email")
        val options = AuthSignUpOptions.builder().userAttribute(
            AuthUserAttributeKey.email(), email
        )
            .build()

        Amplify.Auth.signUp(email, password, options, {
            Log.i(TAG, "Sign up succeeded: $it")
            // Starts the asynchronous DataStore save and reports success right away, without
            // waiting for the save. A failed save never reaches this method's callback.
            createNewBackendUser(email)
            success(true, null)
        }, { authException ->
            Log.e(TAG, "Sign up failed", authException)
            success(false, authException)
        })
    }

    fun signInWithEmail(email: String, password: String, success: (Boolean, AuthException?) -> Unit) {

        Log.d(TAG, "Sign in with email: $email")
        // A false flag with a null exception means Amplify accepted the credentials but the
        // sign-in needs a further step before it completes.
        Amplify.Auth.signIn(email, password,
            { result ->
                if (result.isSignedIn) {
                    Log.i(TAG, "Sign in succeeded")
                    success(true, null)
                } else {
                    Log.i(TAG, "Sign in not complete")
                    success(false, null)
                }
            },
            { authException ->
                Log.e(TAG, "Failed to sign in", authException)
                // With this exact message an earlier session is still on: it is signed out and the
                // sign-in runs again, so the credentials given now apply.
                when(authException.message) {
                    "There is already a user signed in." -> Amplify.Auth.signOut { signInWithEmail(email, password, success) }
                    else -> success(false, authException)
                }

            }
        )
    }

    /**
     * Confirms the sign-up with the code sent to the email. If Amplify accepts the code but
     * reports that sign-up is not complete, the callback gets (false, null) rather than an
     * exception.
     */
    fun confirmEmail(email: String, code: String, confirmedStatus: (Boolean, AuthException?) -> Unit) {
        Amplify.Auth.confirmSignUp(
            email,
            code,
            {
                if (it.isSignUpComplete) {
                    Log.i(TAG, "Confirm sign up succeeded")
                    confirmedStatus(true, null)
                } else {
                    Log.i(TAG, "Confirm sign up did not complete")
                    confirmedStatus(false, null)
                }
            },
            {
                Log.e(TAG, "Failed to confirm sign up", it)
                confirmedStatus(false, it)
            }
        )
    }

    /**
     * Starts a reset; the code it sends is what setNewPassword must later receive, along with the
     * same email.
     */
    fun sendPasswordResetEmail(email: String, success: (Boolean, AuthException?) -> Unit) {
        Log.d(TAG, "Sending password reset email to $email")
        Amplify.Auth.resetPassword(
            email,
            {
                Log.d(TAG, "Successfully sent password reset email: $it")
                success(true, null)
            },
            {
                Log.d(TAG, "Password reset failed", it)
                success(false, it)
            }
        )
    }

    /**
     * Completes the reset begun by sendPasswordResetEmail; a wrong or expired code arrives as the
     * AuthException.
     */
    fun setNewPassword(email: String, newPassword: String, code: String,  success: (Boolean, AuthException?) -> Unit) {

        Log.d(TAG, "Resetting password for $email")
        Amplify.Auth.confirmResetPassword(
            email,
            newPassword,
            code,
            {
                Log.d(TAG,"New password confirmed")
                success(true, null)
            },
            {
                Log.d(TAG,"Failed to confirm password reset", it)
                success(false, it)
            }
        )
    }

    /**
     * Makes at most two save attempts: this one, then a single retry on error. Neither attempt
     * reports back to the caller.
     */
    fun createNewBackendUser(email: String) {

        val user = AWSUser.builder().email(email).build()
        Amplify.DataStore.save(
            user,
            { Log.i(TAG, "Created a new user successfully: $it") },
            {
                Log.e(TAG, "Error creating new user", it)
                retryCreatingNewBackendUser(email)
            }
        )

    }

    /**
     * Builds a fresh AWSUser with the same email; a failure here is only logged, with no further
     * retry.
     */
    private fun retryCreatingNewBackendUser(email: String) {
        val user = AWSUser.builder().email(email).build()
        Amplify.DataStore.save(
            user,
            { Log.d(TAG, "Created a new user successfully: $it") },
            { Log.d(TAG, "Error retrying creating backend user", it) }
        )
    }

    /**
     * Only the first match is returned, even if several records share the email. No match gives
     * (null, null), so a null user with a null exception means absent, not failed.
     */
    fun fetchUserByEmail(email: String, success: (AWSUser?, DataStoreException?) -> Unit) {
        Log.d(TAG, "Fetching user by email")
        Amplify.DataStore.query(AWSUser::class.java, Where.matches(AWSUser.EMAIL.eq(email)), {
            if(it.hasNext()) {
                val user = it.next()
                Log.d(TAG, "Fetched user with email ${user.email}")
                success(user, null)
            } else {
                Log.d(TAG, "No user found with specified email")
                success(null, null)
            }
        }, {
            Log.d(TAG, "Query failed with error: $it")
            success(null, it)
        })
    }

    fun resendVerificationCode(email : String,  success: (Boolean, AuthException?) -> Unit) {
        Log.d(TAG, "Resending confirmation code to $email")
        Amplify.Auth.resendSignUpCode(email, {
            success(true, null)
        }, {
            Log.d(TAG, "Auth exception $it")
            success(false, it)
        })
    }

    /**
     * Same contract as fetchUserByEmail, but it matches on the record id. Results go to standard
     * output rather than the log.
     */
    fun fetchUserByUserId(userId: String, success: (AWSUser?, DataStoreException?) -> Unit) {
        Log.d(TAG, "Fetching user by email")
        Amplify.DataStore.query(AWSUser::class.java, Where.matches(AWSUser.ID.eq(userId)), { matches ->
            if (matches.hasNext()) {
                val fetchedUser = matches.next()
                println("Found user: ${fetchedUser.email}")
                success(fetchedUser, null)
            } else {
                println("No user found with the specified ID")
                success(null, null)
            }
        }, { error ->
            println("Query failed: ${error.localizedMessage}")
            success(null, error)
        })
    }

    /**
     * Wraps the single answer in a one-element list for the info field. The save is
     * fire-and-forget: the caller gets no result.
     */
    fun sendFunQuestionInfo(userId: String, infoType: String, answer: String) {
        val info = AWSUserInfo.builder().awsuserId(userId).infoType(infoType).info(listOf(answer)).build()
        Amplify.DataStore.save(
            info,
            { Log.d(TAG, "Saved new user info successfully: $it") },
            { Log.d(TAG, "Error saving user info", it) }
        )
    }

    /**
     * Reports success for both complete and partial sign-out; only a failed sign-out passes its
     * exception on.
     */
    fun signOut(success: (Boolean, AuthException?) -> Unit) {

        Amplify.Auth.signOut {
            when (it) {
                is AWSCognitoAuthSignOutResult.CompleteSignOut -> {
                    // Sign out completed fully and without errors.
                    Log.d(TAG, "Signed out successfully")
                    success(true, null)
                }
                is AWSCognitoAuthSignOutResult.PartialSignOut -> {
                    // Sign out completed with some errors; still reported as success.
                    Log.d(TAG, "Signed out succeeded with errors")
                    success(true, null)
                }
                is AWSCognitoAuthSignOutResult.FailedSignOut -> {
                    // Sign out failed with an exception.
                    Log.d(TAG, "Sign out Failed", it.exception)
                    success(false, it.exception)
                }
            }
        }

    }
}
