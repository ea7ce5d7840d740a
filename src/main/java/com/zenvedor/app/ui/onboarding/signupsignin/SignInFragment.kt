/*
 * Sign-in screen that checks the email and password fields as the user types and enables its
 * button only when both checks pass. Each text watcher updates its own error label and then
 * rechecks both fields. Taps on the button and on the other links go to signUpDelegate, either as
 * a sign-in call or as a step to open; while the delegate is null they do nothing. The close
 * button finishes the host activity.
 */
package com.zenvedor.app.ui.onboarding.signupsignin

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.truewine.databinding.FragmentSignInBinding

class SignInFragment : Fragment() {
    private var _binding: FragmentSignInBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView sets _binding, so configureViews
     * has to run after that point.
     */
    private val binding get() = _binding!!

    var signUpDelegate: SignInSignUpDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        // The labels stay hidden and the button disabled until the watchers see the fields change.
        binding.emailErrorLabel.visibility = View.GONE
        binding.passwordErrorLabel.visibility = View.GONE
        disableSignInButton()

        binding.editTextEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The label reacts only to this field, while configureViewStates rechecks both
                // fields; a valid email therefore still leaves the button grey while the password
                // is empty.
                binding.emailErrorLabel.visibility = if (!emailSeemsReasonable()) View.VISIBLE else View.GONE
                configureViewStates()
            }
        })
        binding.editTextPassword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.passwordErrorLabel.visibility = if (!passwordSeemsReasonable()) View.VISIBLE else View.GONE
                configureViewStates()
            }
        })

        binding.signInButton.setOnClickListener {
            signInButtonClicked()
        }
        binding.signInWithGoogle.setOnClickListener {
            signUpDelegate?.goToSignUpStep(SignUpStep.GOOGLE_SIGN_UP)
        }
        binding.signUpInsteadButton.setOnClickListener {
            signUpDelegate?.goToSignUpStep(SignUpStep.SIGN_UP)
        }
        binding.forgotPasswordButton.setOnClickListener {
            signUpDelegate?.goToSignUpStep(SignUpStep.FORGOT_PASSWORD)
        }
        binding.signInXButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * The only place that maps the two checks to the button state; it runs after every edit to
     * either field.
     */
    private fun configureViewStates() {
        if (emailSeemsReasonable() && passwordSeemsReasonable()) {
            enableSignInButton()
        } else {
            disableSignInButton()
        }
    }

    private fun signInButtonClicked() {
        val email = binding.editTextEmail.text.toString()
        val password = binding.editTextPassword.text.toString()
        // Sends both fields exactly as typed, with no trimming; the checks only decide whether the
        // button can be tapped.
        signUpDelegate?.signInWithEmail(email, password)
    }

    private fun emailSeemsReasonable(): Boolean {
        return binding.editTextEmail.text.contains("@") && binding.editTextEmail.text.length > 4 && binding.editTextEmail.text.contains(".")
    }

    private fun passwordSeemsReasonable(): Boolean {
        // Any password that is not empty passes, even a single space.
        return binding.editTextPassword.text.isNotEmpty()
    }

    /**
     * The enabled state and the background always change together, so purple means taps are
     * accepted and grey means they are not.
     */
    fun enableSignInButton() {
        binding.signInButton.isEnabled = true
        binding.signInButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    fun disableSignInButton() {
        binding.signInButton.isEnabled = false
        binding.signInButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }
}
