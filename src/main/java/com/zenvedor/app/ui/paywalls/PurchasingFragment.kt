/*
 * Shows a waiting screen while a purchase runs. It sets two fixed texts and loads a drawable into
 * the image view with Glide, which can play animated images. It holds no callbacks or state; the
 * host replaces it when a result arrives.
 */
package com.zenvedor.app.ui.paywalls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.truewine.app.R
import com.zenvedor.truewine.databinding.FragmentPurchasingBinding

class PurchasingFragment : Fragment() {

    private var _binding: FragmentPurchasingBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPurchasingBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        binding.oneMomentTextView.text = "One moment..."
        binding.connectingTextView.text = "Connecting to Google Play"
        // Glide.with(this) ties the request to this fragment's lifecycle, so the load is cleared
        // when the fragment is destroyed.
        Glide.with(this).load(R.drawable.wine_glass_swirl).into(binding.gifImageView)
    }
}
