package com.zenvedor.app.ui.onboarding.signupsignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvedor.truewine.databinding.FragmentVerifyCodeBinding

// the fragment initialization parameter
private const val ARG_EMAIL = "paramEmail"

/**
 * Takes the code emailed at sign-up. Use the [VerifyCodeFragment.newInstance] factory method so
 * the email that was signed up or signed in with reaches the verify and resend calls.
 */
class VerifyCodeFragment : Fragment() {
    /**
     * Stays empty when the fragment is created without newInstance, and that empty string then
     * goes to verify and resend.
     */
    private var email: String = ""

    private var _binding: FragmentVerifyCodeBinding? = null
    private val binding get() = _binding!!

    var signUpDelegate: SignInSignUpDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives the empty string as well.
            email = it.getString(ARG_EMAIL) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentVerifyCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        binding.verifyCodeContinueButton.setOnClickListener {
            continueButtonClicked()
        }
        binding.stillHaventReceivedButton.setOnClickListener {
            signUpDelegate?.resendVerificationCode(email)
        }
    }

    private fun continueButtonClicked() {
        val code = binding.editTextCode.text.toString()
        // The code goes as typed, together with the email from the arguments.
        signUpDelegate?.verifyCode(code, email)
    }

    companion object {
        /**
         * @param email The email the code was sent to.
         * @return A new instance of fragment VerifyCodeFragment.
         */
        @JvmStatic
        fun newInstance(email: String) = VerifyCodeFragment().apply {
            // Arguments survive the fragment being recreated, unlike a constructor parameter.
            arguments = Bundle().apply {
                putString(ARG_EMAIL, email)
            }
        }
    }
}
