package com.zenvedor.app

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException
import com.amplifyframework.auth.exceptions.NotAuthorizedException
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.query.Where
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.AWSUser
import com.amplifyframework.datastore.generated.model.AWSUserInfo
import com.zenvedor.app.workers.BackendInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 15: each public BackendInterface call reports the stand-in's (or DataStore's) answer through its callback. */
@RunWith(RobolectricTestRunner::class)
class BackendInterfaceTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own BackendInterface.
     */
    private val backend = BackendInterface()

    @Before
    fun launch() {
        Host.cognito
        // The app's own launch configures Amplify (once per test JVM; later launches only log).
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun signOutAgain() {
        // Waits for the sign-out to answer, so no session carries into the next test; the sign-in
        // test expects to start signed out.
        signOut()
    }

    /**
     * A success comes back as true to null, which the tests compare against directly.
     */
    private fun outcome(call: ((Boolean, AuthException?) -> Unit) -> Unit): Pair<Boolean, AuthException?> =
        answer { done -> call { ok, e -> done(ok to e) } }

    private fun assertFails(expected: Class<out AuthException>, result: Pair<Boolean, AuthException?>) {
        assertFalse(result.first)
        // Compares exact classes, so a subclass of the expected exception fails, and so does a
        // null exception.
        assertEquals(expected, result.second?.javaClass)
    }

    /**
     * Keeps only the status flag and ignores the second callback argument.
     */
    private fun signedIn() = answer<Boolean> { done -> backend.fetchAuthStatus { status, _ -> done(status) } }

    @Test
    fun signUpConfirmAndResendReportTheStandInsAnswers() {
        val email = "bea.backend@example.com"
        assertEquals(true to null, outcome { backend.signUpWithEmail(email, "Cork-screw1", it) })
        // Fails because the email already has an account, even though the password differs.
        assertFails(UsernameExistsException::class.java, outcome { backend.signUpWithEmail(email, "Other-pass2", it) })
        val first = Host.cognito.lastCode(email)
        assertEquals(true to null, outcome { backend.resendVerificationCode(email, it) })
        assertNotEquals(first, Host.cognito.lastCode(email))
        assertFails(CodeMismatchException::class.java, outcome { backend.confirmEmail(email, first, it) })
        assertEquals(true to null, outcome { backend.confirmEmail(email, Host.cognito.lastCode(email), it) })
        assertFails(UserNotFoundException::class.java, outcome { backend.confirmEmail("nobody@example.com", "123456", it) })
        assertFails(UserNotFoundException::class.java, outcome { backend.resendVerificationCode("nobody@example.com", it) })
    }

    @Test
    fun signInSessionAttributesAndSignOutReportTheStandInsAnswers() {
        val email = "sid.session@example.com"
        confirmedAccount(email, "Cork-screw1")
        // confirmedAccount only signs up and confirms, so no session exists yet.
        assertFalse(signedIn())
        assertFails(UserNotFoundException::class.java, outcome { backend.signInWithEmail("nobody@example.com", "Cork-screw1", it) })
        // A known email with the wrong password fails with NotAuthorizedException, while an
        // unknown email fails with UserNotFoundException.
        assertFails(NotAuthorizedException::class.java, outcome { backend.signInWithEmail(email, "Cork-screw2", it) })
        assertEquals(true to null, outcome { backend.signInWithEmail(email, "Cork-screw1", it) })
        assertTrue(signedIn())
        // takeIf turns a failed fetch into null, so a failure cannot pass as the right email.
        assertEquals(email, answer<String?> { done -> backend.fetchUserAttributes { ok, mail, _ -> done(mail.takeIf { ok }) } })
        // Another account signing in while this session is on takes its place.
        confirmedAccount("stan.second@example.com", "Cork-screw3")
        assertEquals(true to null, outcome { backend.signInWithEmail("stan.second@example.com", "Cork-screw3", it) })
        assertEquals("stan.second@example.com", answer<String?> { done -> backend.fetchUserAttributes { ok, mail, _ -> done(mail.takeIf { ok }) } })
        assertEquals(true to null, outcome { backend.signOut(it) })
        assertFalse(signedIn())
        val attributes = answer<Pair<Boolean, AuthException?>> { done -> backend.fetchUserAttributes { ok, _, e -> done(ok to e) } }
        assertFalse(attributes.first)
        // Only the presence of an error is checked, not its class.
        assertTrue(attributes.second != null)
    }

    @Test
    fun passwordResetReportsTheStandInsAnswersAndTheNewPasswordSignsIn() {
        val email = "rex.reset@example.com"
        confirmedAccount(email, "Cork-screw1")
        assertFails(UserNotFoundException::class.java, outcome { backend.sendPasswordResetEmail("nobody@example.com", it) })
        assertEquals(true to null, outcome { backend.sendPasswordResetEmail(email, it) })
        val code = Host.cognito.lastCode(email)
        // Picks a code that cannot match: if the real code is "000000" it uses "111111", otherwise
        // "000000".
        val wrong = if (code == "000000") "111111" else "000000"
        assertFails(CodeMismatchException::class.java, outcome { backend.setNewPassword(email, "Decanter-3", wrong, it) })
        assertEquals(true to null, outcome { backend.setNewPassword(email, "Decanter-3", code, it) })
        // After the reset, the old password is refused.
        assertFails(NotAuthorizedException::class.java, outcome { backend.signInWithEmail(email, "Cork-screw1", it) })
        assertEquals(true to null, outcome { backend.signInWithEmail(email, "Decanter-3", it) })
    }

    @Test
    fun usersAndTheirAnswersAreKeptInDataStore() {
        val email = "dora.datastore@example.com"
        fun byEmail(mail: String) = answer<Pair<AWSUser?, DataStoreException?>> { done -> backend.fetchUserByEmail(mail) { u, e -> done(u to e) } }
        backend.createNewBackendUser(email)
        // createNewBackendUser takes no callback, so the test polls, running a full lookup on each
        // poll until the user appears.
        waitUntil("the saved user") { byEmail(email).first != null }
        val user = byEmail(email).first!!
        // A missing user is reported as null with no error, not as a failure.
        assertEquals(null to null, byEmail("nobody@example.com"))
        assertEquals(email, answer<AWSUser?> { done -> backend.fetchUserByUserId(user.id) { u, _ -> done(u) } }?.email)
        assertEquals(null to null, answer<Pair<AWSUser?, DataStoreException?>> { done -> backend.fetchUserByUserId("no-such-id") { u, e -> done(u to e) } })

        // A funQuestion answer, once a backend user id is known, is saved as that user's AWSUserInfo.
        backend.sendFunQuestionInfo(user.id, "funQuestion", "Riesling")
        fun infos() = answer<List<AWSUserInfo>> { done ->
            Amplify.DataStore.query(AWSUserInfo::class.java, Where.matches(AWSUserInfo.AWSUSER_ID.eq(user.id)),
                { done(it.asSequence().toList()) }, { throw it })
        }
        // sendFunQuestionInfo also has no callback, so the saved record is polled for.
        waitUntil("the saved answer") { infos().isNotEmpty() }
        // single() also fails if the one answer was saved more than once.
        val info = infos().single()
        assertEquals("funQuestion", info.infoType)
        assertEquals(listOf("Riesling"), info.info)
    }
}
