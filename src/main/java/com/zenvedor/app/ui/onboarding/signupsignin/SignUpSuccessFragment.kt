/*
 * Last sign-up screen, with one continue button that finishes the host activity.
 */
package com.zenvedor.app.ui.onboarding.signupsignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvedor.truewine.databinding.FragmentSignUpSuccessBinding

class SignUpSuccessFragment : Fragment() {
    private var _binding: FragmentSignUpSuccessBinding? = null
    /**
     * Throws if used before onCreateView assigns _binding; configureViews runs from onViewCreated,
     * which comes after that point.
     */
    private val binding get() = _binding!!

    var signUpDelegate: SignInSignUpDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSignUpSuccessBinding.inflate(inflater, container, false)
        // The returned root becomes the fragment's view, which onViewCreated then receives.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is wired here, not in onCreateView, so the inflated views already exist and
        // binding is set.
        configureViews()
    }

    private fun configureViews() {
        // The delegate has no call that closes the flow, so continue finishes the host activity.
        binding.successContinueButton.setOnClickListener {
            activity?.finish()
        }
    }
}
