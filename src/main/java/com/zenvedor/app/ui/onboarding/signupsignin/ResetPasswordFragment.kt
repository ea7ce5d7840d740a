package com.zenvedor.app.ui.onboarding.signupsignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvedor.truewine.databinding.FragmentResetPasswordBinding

/**
 * Key under which the email is passed in the fragment arguments.
 */
private const val ARG_EMAIL = "paramEmail"

/**
 * Takes the reset code and the new password. Use the [ResetPasswordFragment.newInstance] factory
 * method so the email the code was sent to reaches the reset call.
 */
class ResetPasswordFragment : Fragment() {
    private var email: String = ""

    private var _binding: FragmentResetPasswordBinding? = null
    private val binding get() = _binding!!

    var signUpDelegate: SignInSignUpDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            email = it.getString(ARG_EMAIL) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        binding.resetPasswordButton.setOnClickListener {
            resetPasswordButtonClicked()
        }
        // Sending the reset email again also brings up a fresh copy of this screen.
        binding.resendCodeButton.setOnClickListener {
            signUpDelegate?.sendConfirmationEmail(email)
        }
    }

    private fun resetPasswordButtonClicked() {
        val code = binding.confirmCodeTextField.text.toString()
        val newPassword = binding.newPasswordTextField.text.toString()
        signUpDelegate?.resetPassword(email, code, newPassword)
    }

    companion object {
        /**
         * @param email The email the reset code was sent to.
         * @return A new instance of fragment ResetPasswordFragment.
         */
        @JvmStatic
        fun newInstance(email: String) = ResetPasswordFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EMAIL, email)
            }
        }
    }
}
