/*
 * Confirmation screen shown after a successful purchase. Only the Done button is wired, and it
 * forwards to the delegate set by the host. The binding is valid only while the view exists, and
 * the delegate is a plain field that the host fills through the setter.
 */
package com.zenvedor.app.ui.paywalls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zenvedor.truewine.databinding.FragmentSuccessfulPurchaseBinding

class SuccessfulPurchaseFragment : Fragment() {

    private var _binding: FragmentSuccessfulPurchaseBinding? = null
    private val binding get() = _binding!!
    /**
     * Not saved with the fragment's state; only the setter fills it.
     */
    private var successfulPurchaseDelegate: SuccessfulPurchaseDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSuccessfulPurchaseBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        // The lambda reads the delegate when clicked, so a delegate set after the view is built
        // still receives the tap; with none set, the tap does nothing.
        binding.successfulPurchaseDoneButton.setOnClickListener {
            successfulPurchaseDelegate?.dismissedSuccessfulPurchase()
        }
    }

    fun getSuccessfulPurchaseDelegate(): SuccessfulPurchaseDelegate? {
        return successfulPurchaseDelegate
    }

    fun setSuccessfulPurchaseDelegate(successfulPurchaseDelegate: SuccessfulPurchaseDelegate?) {
        this.successfulPurchaseDelegate = successfulPurchaseDelegate
    }
}
