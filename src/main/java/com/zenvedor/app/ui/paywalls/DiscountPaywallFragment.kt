/*
 * Shows the discount offer. It runs its own SubscriptionInteractor query for the discounted
 * product and fills the price label when fetchedDiscountProduct arrives. Button taps go to the
 * delegate set by the host with a fixed product id, and "Not now" also finishes the host activity.
 */
package com.zenvedor.app.ui.paywalls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.app.models.profileModels.SubscriptionOption
import com.zenvedor.app.workers.OptionsListener
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.truewine.databinding.FragmentDiscountPaywallBinding

class DiscountPaywallFragment : Fragment(), OptionsListener {

    private var _binding: FragmentDiscountPaywallBinding? = null
    /**
     * Only valid between onCreateView and the view's destruction; at any other time the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Left null unless the host calls the setter; every use is a safe call, so taps then go
     * nowhere.
     */
    private var basicPaywallDelegate: BasicPaywallDelegate? = null

    lateinit var subscriptionInteractor: SubscriptionInteractor

    private val discountSubscriptionId = "tw_discount_for_early_android_users"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDiscountPaywallBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created after inflation, so a price callback finds the binding set.
        subscriptionInteractor = SubscriptionInteractor(requireActivity())
        subscriptionInteractor.subscriptionOptionsListener = this
        subscriptionInteractor.queryDiscountProduct()
        configureViews()
    }

    private fun configureViews() {
        binding.backgroundImageView.setImageResource(R.drawable.extra_fancy_swirl_background)

        binding.notNowButton.setOnClickListener {
            notNowTapped()
        }

        binding.discountPaywallButton.setOnClickListener {
            subscribeButtonTapped()
        }
    }

    fun subscribeButtonTapped() {
        basicPaywallDelegate?.tappedPurchase(discountSubscriptionId)
    }

    fun notNowTapped() {
        basicPaywallDelegate?.tappedX()
        // Finishes the host even when no delegate is set.
        requireActivity().finish()
    }

    override fun fetchedDiscountProduct(product: SubscriptionOption) {

        // The price is rendered through the string template, so a price of "$9.99" shows "For you,
        // just $9.99/year".
        binding.pricingLabel.text = "For you, just ${product.price}/year"
    }

    /**
     * This screen shows only the discount product, so the full list is ignored.
     */
    override fun fetchedProductList(productList: List<SubscriptionOption>) {

    }

    fun getBasicPaywallDelegate(): BasicPaywallDelegate? {
        return basicPaywallDelegate
    }

    fun setBasicPaywallDelegate(basicPaywallDelegate: BasicPaywallDelegate?) {
        this.basicPaywallDelegate = basicPaywallDelegate
    }

}
