/*
 * Shows the profile screen as a list of rows built from subscription and sign-in state, and routes
 * taps on those rows to email, sign-up, paywall or certification-progress screens. onViewCreated
 * creates the subscription interactor and registers this fragment as its listener, then setUpViews
 * installs a fresh adapter; finishedFetchingSubscriberStatus and dismissedSuccessfulPurchase call
 * setUpViews again so the rows follow the latest state. Overlay screens go into
 * profileFragmentContainer through the activity's fragment manager, and tappedX and
 * dismissedSuccessfulPurchase hide that container again.
 */
package com.zenvedor.app.ui.profile

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.truewine.app.R
import com.zenvedor.app.models.profilemodels.FancyAction
import com.zenvedor.app.models.profilemodels.SimpleAction
import com.zenvedor.app.models.profilemodels.SimpleCardAction
import com.zenvedor.app.ui.onboarding.signupsignin.SignInSignUpActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallDelegate
import com.zenvedor.app.ui.paywalls.SuccessfulPurchaseDelegate
import com.zenvedor.app.ui.paywalls.SuccessfulPurchaseFragment
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.app.workers.SubscriptionListener
import com.zenvedor.app.workers.UserDefaultsTracker
import com.zenvedor.truewine.databinding.FragmentProfileBinding

class ProfileFragment : Fragment(), BasicPaywallDelegate, ProfileListener, SubscriptionListener, SuccessfulPurchaseDelegate {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only while the view exists; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!
    private var localInfoTracker: UserDefaultsTracker? = null
    private lateinit var subscriptionInteractor: SubscriptionInteractor
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interactor must exist before setUpViews, which asks it for subscriber status, and
        // the listener is registered so finishedFetchingSubscriberStatus can reach this fragment.
        subscriptionInteractor = SubscriptionInteractor(requireActivity())
        subscriptionInteractor.subscriptionListener = this
        localInfoTracker = UserDefaultsTracker(requireContext())
        setUpViews()
    }

    /**
     * Builds the list from scratch and installs a new adapter each call, so rows are replaced, not
     * appended. A non-subscriber who is not signed in gets Profile, Become a subscriber, SIGN IN
     * TO ACCOUNT and CONTACT US; a signed-in subscriber gets only Profile and CONTACT US.
     */
    private fun setUpViews(){
        val data: ArrayList<Any> = ArrayList()
        data.add("Profile")
        if(!subscriptionInteractor.isASubscriber()){
            data.add(FancyAction("Become a subscriber"))
        }
        Log.d("ProfileFragment", "Subscriber status: ${subscriptionInteractor.isASubscriber()}")
        val localInfoTracker = UserDefaultsTracker(requireActivity())
        if(!localInfoTracker.getSignedInStatus()){
            data.add(SimpleAction("SIGN IN TO ACCOUNT"))
        }
        data.add(SimpleAction("CONTACT US"))

        val profileAdapter = ProfileAdapter(data)
        profileAdapter.profileListener = this

        val layout = LinearLayoutManager(activity)
        binding.profileRecyclerView.layoutManager = layout
        binding.profileRecyclerView.adapter = profileAdapter
    }

    /**
     * Dispatches on the item's class and, for SimpleAction, on a substring of its title. CONTACT
     * is tested before ACCOUNT, so a title holding both opens email; SIGN IN TO ACCOUNT holds only
     * ACCOUNT and opens sign-up, and any other title goes to seeSubscriptionDetails.
     */
    override fun selected(item: Any) {
        if(item is SimpleAction){
            if(item.actionTitle.contains("CONTACT")){
                Log.d("ProfileFragment","Opening email")
                openEmail()
            }else if (item.actionTitle.contains("ACCOUNT")){
                Log.d("ProfileFragment","Going to create account")
                showSignUp()
            }
            else{
                seeSubscriptionDetails()
            }
        }else if(item is FancyAction){
            showPaywall()
        }else if(item is SimpleCardAction){
            seeCertProgress()
        }
    }

    override fun purchaseSuccessful() {
        val successfulPurchaseFragment = SuccessfulPurchaseFragment()
        successfulPurchaseFragment.setSuccessfulPurchaseDelegate(this)
        // The container is shown first, as tappedX may have hidden it. Both calls are skipped
        // silently when the fragment is detached, because of the safe calls.
        binding.profileFragmentContainer.visibility = View.VISIBLE
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.profileFragmentContainer, successfulPurchaseFragment)
            ?.commit()
    }

    /**
     * Reopens the paywall, then shows a dialog built from the error text.
     */
    override fun purchaseUnsuccessful(error: String?) {
        showPaywall()
        showErrorDialog(error)
    }

    override fun finishedFetchingSubscriberStatus() {
        setUpViews()
    }

    /**
     * A null error gets a generic message instead of the text An error occurred: null.
     */
    private fun showErrorDialog(error: String?) {
        if (error != null) {
            val builder = AlertDialog.Builder(requireContext())
            // Set the title and message for the dialog
            builder.setTitle("Oops!")
            builder.setMessage("An error occurred: $error")
            // Set the positive button (OK button)
            builder.setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
            }

            // Create and show the AlertDialog
            builder.show()
        }else{
            val builder = AlertDialog.Builder(requireContext())

            // Set the title and message for the dialog
            builder.setTitle("Uh-oh")
            builder.setMessage("An unknown error occurred")

            // Set the positive button (OK button)
            builder.setPositiveButton("Ok") { dialog, _ ->
                dialog.cancel()
            }

            // Create and show the AlertDialog
            builder.show()
        }

    }

    private fun seeSubscriptionDetails(){

    }

    private fun showSignUp(){
        val intent = Intent(activity, SignInSignUpActivity::class.java)
        startActivity(intent)
    }

    private fun openEmail(){
        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("plain/text")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        startActivity(Intent.createChooser(intent,""))
    }

    private fun showPaywall(){
        val intent = Intent(activity, BasicPaywallActivity::class.java)
        startActivity(intent)
    }

    /**
     * The container is made visible before the transaction; the close button of
     * CertificationProgressFragment then replaces it with a new ProfileFragment in this same
     * container.
     */
    private fun seeCertProgress(){
        val certProgressFragment = CertificationProgressFragment()
        binding.profileFragmentContainer.visibility = View.VISIBLE
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.profileFragmentContainer, certProgressFragment)
            ?.commit()
    }


    override fun tappedPurchase(subscriptionId: String) {
        subscriptionInteractor.startPurchasingDiscount()
    }

    /**
     * Only hides the container; the fragment inside it stays attached.
     */
    override fun tappedX() {
       binding.profileFragmentContainer.visibility = View.GONE
    }

    /**
     * Rebuilding lets the Become a subscriber row disappear once isASubscriber reports true.
     */
    override fun dismissedSuccessfulPurchase() {
        binding.profileFragmentContainer.visibility = View.GONE
        setUpViews()
    }

}
