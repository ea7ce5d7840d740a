/*
 * Reads an email and, on Next, hands it to signUpDelegate.sendConfirmationEmail. The helpers that
 * enable or disable the Next button from a rough email check are not wired to any listener here,
 * so the button keeps whatever state the layout gives it.
 */
package com.zenvedor.app.ui.onboarding.signupsignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.truewine.databinding.FragmentEmailToResetPasswordBinding

class EmailToResetPasswordFragment : Fragment() {
    private var _binding: FragmentEmailToResetPasswordBinding? = null
    private val binding get() = _binding!!

    var signUpDelegate: SignInSignUpDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentEmailToResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        binding.nextButton.setOnClickListener {
            nextButtonClicked()
        }
    }

    /**
     * The email is read from confirmEmailEditTextView at click time, and a null delegate makes the
     * tap do nothing.
     */
    private fun nextButtonClicked() {
        val email = binding.confirmEmailEditTextView.text.toString()
        signUpDelegate?.sendConfirmationEmail(email)
    }

    private fun emailChanged() {
        if (emailSeemsReasonable()) {
            enableNextButton()
        } else {
            disableNextButton()
        }
    }

    private fun emailSeemsReasonable(): Boolean {
        return binding.confirmEmailTextView.text.contains("@") && binding.confirmEmailTextView.text.length > 4 && binding.confirmEmailTextView.text.contains(".")
    }

    fun enableNextButton() {
        binding.nextButton.isEnabled = true
        binding.nextButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    fun disableNextButton() {
        binding.nextButton.isEnabled = false
        binding.nextButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }
}
