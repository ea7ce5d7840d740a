/*
 * Shows the explore screen as a RecyclerView holding a title and one map card, and sends a card
 * tap either to the map or to a paywall. onViewCreated builds the SubscriptionInteractor before
 * setUpViews installs the adapter with this fragment as its ListListener, so the interactor exists
 * before any tap can reach mapSelected. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.zenvedor.app.ui.explore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvedor.app.models.profilemodels.FancyAction
import com.zenvedor.app.ui.map.MainMapActivity
import com.zenvedor.app.ui.paywalls.BasicPaywallActivity
import com.zenvedor.app.workers.SubscriptionInteractor
import com.zenvedor.truewine.databinding.FragmentExploreHomeBinding

class ExploreHomeFragment: Fragment(), ListListener {

    private var _binding: FragmentExploreHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!
    private lateinit var subscriptionInteractor: SubscriptionInteractor

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentExploreHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscriptionInteractor = SubscriptionInteractor(requireActivity() as Activity)
        setUpViews()
    }

    private fun setUpViews() {
        val list = arrayListOf<Any>(
            "Explore",
            FancyAction("Worldwide wine map")
        )
        val adapter = ExploreHomeAdapter(list)
        adapter.listListener = this@ExploreHomeFragment
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer references the destroyed view hierarchy.
        _binding = null
    }

    private fun mapSelected() {

        // Subscription state is queried at each tap rather than cached in this fragment.
        if (subscriptionInteractor.isASubscriber()) {
//            go to the map
            goToMap()
        } else {
//            go to the paywall page
            goToPaywall()
        }
    }

    private fun goToMap() {
        val intent = Intent(requireContext(), MainMapActivity::class.java)
        startActivity(intent)
    }

    private fun goToPaywall() {
        val intent = Intent(requireContext(), BasicPaywallActivity::class.java)
        startActivity(intent)
    }

    override fun selected(item: Any?) {
        Log.d("ExploreHomeFragment", "Selected map card")
        // Only FancyAction items trigger navigation; any other item, or null, is just logged.
        if (item is FancyAction) {
            mapSelected()
        }
    }
}
