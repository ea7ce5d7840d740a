/*
 * Sets up bottom navigation for the main screen and runs startup work: a purchase status check,
 * Amplify backend setup, and a chain of callbacks that caches the signed-in user's profile
 * locally. The chain goes from auth status to user attributes to a user lookup by email, and each
 * step starts from the previous step's callback. The results are written through the
 * UserDefaultsTracker created in onCreate, so that tracker must exist before performLaunchTasks
 * runs.
 */
package com.zenvedor.app

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.amplifyframework.AmplifyException
import com.amplifyframework.api.aws.AWSApiPlugin
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.AWSDataStorePlugin
import com.amplifyframework.datastore.DataStoreException
import com.amplifyframework.datastore.generated.model.AWSUser
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.truewine.app.R
import com.zenvedor.app.workers.BackendInterface
import com.zenvedor.app.workers.CourseInteractor
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.app.workers.UserDefaultsTracker

class MainActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any backend callback can read it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localInfoTracker: UserDefaultsTracker

    private val backendInterface = BackendInterface()
    /**
     * Null until onCreate stores the instance it builds there.
     */
    private var courseInteractor: CourseInteractor? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        val navController = findNavController(R.id.nav_host_fragment)

        // Set up NavController with bottom navigation view
        navView.setupWithNavController(navController)

        // Must come before performLaunchTasks, because the backend callbacks write through this
        // tracker.
        localInfoTracker = UserDefaultsTracker(this.applicationContext)

        val courseInteractor = CourseInteractor(this)
        this.courseInteractor = courseInteractor
        val finishedCourses = courseInteractor.getFinishedCourses()
        Log.d("MainActivity", "List of finished courses: ${finishedCourses}")

        performLaunchTasks()
    }

    private fun performLaunchTasks() {
        setUpPurchases()
        setUpBackEnd()
    }

    private fun setUpPurchases() {
        val subscriptionInteractor = SubscriptionInteractor(this)
        subscriptionInteractor.getPurchaseStatus()
    }

    private fun setUpBackEnd() {
        // A configuration failure is only logged; the auth status fetch below still runs either
        // way.
        try {
            Amplify.addPlugin(AWSApiPlugin())
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            Amplify.addPlugin(AWSDataStorePlugin())
            Amplify.configure(applicationContext)
            Log.d("MainActivity", "Initialized Amplify")
        } catch (error: AmplifyException) {
            Log.d("MainActivity", "Could not initialize Amplify", error)
        }

        backendInterface.fetchAuthStatus { isSignedIn, error ->
            Log.d("MainActivity", "Fetched auth status. Signed in status: $isSignedIn")
            // The flag is saved whether it is true or false, so a signed-out result overwrites an
            // earlier true.
            localInfoTracker.saveIsSignedIn(isSignedIn)

            Log.d("MainActivity", "Fetching user by user id")
            // Only a signed-in user leads on to the attribute and user lookups; otherwise the
            // chain ends here.
            if (isSignedIn) {
                fetchUserAttributes()
            }
        }
    }


    private fun fetchUserAttributes() {
        backendInterface.fetchUserAttributes { attributes, email, error ->
            email?.let {
                Log.d("MainActivity", "Fetching user by email $it")
                fetchUserByEmail(it)
            }
        }
    }

    private fun fetchUserByEmail(email: String) {
        backendInterface.fetchUserByEmail(email) { user: AWSUser?, error: DataStoreException? ->
            Log.d("MainActivity", "Fetched user by email: $user")
            Log.d("MainActivity", "Error fetching user by email: $error")
            // A null user leaves all stored values unchanged.
            user?.let {
                localInfoTracker.saveEmail(it.email)

                localInfoTracker.saveBackendUserId(it.id)
                // Missing counts are stored as 0; for example, a user whose numberOfCorks is null
                // saves 0.
                localInfoTracker.saveNumberOfCorks(it.numberOfCorks ?: 0)
                localInfoTracker.saveLifetimeXP(it.lifetimeXp ?: 0)
            }
        }
    }
}
