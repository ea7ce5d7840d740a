/*
 * Card screen that reports taps on frameLayout23 to a SubscribeCardInterface set by the host.
 * Apart from the binding and that listener, it holds no state.
 */
package com.zenvedor.app.ui.paywalls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.zenvedor.truewine.databinding.FragmentSubscribeCardBinding

class SubscribeCardFragment : Fragment() {

    private var _binding: FragmentSubscribeCardBinding? = null
    private val binding get() = _binding!!

    /**
     * Read at click time, not when the listener is attached, so the host may set it before or
     * after the view exists.
     */
    private var cardInterface: SubscribeCardInterface? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSubscribeCardBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.frameLayout23.setOnClickListener {
            // The safe call makes a tap a no-op while no interface is set.
            cardInterface?.subscribeCardTapped()
        }
    }

    fun getCardInterface(): SubscribeCardInterface? {
        return cardInterface
    }

    fun setCardInterface(cardInterface: SubscribeCardInterface?) {
        this.cardInterface = cardInterface
    }
}
