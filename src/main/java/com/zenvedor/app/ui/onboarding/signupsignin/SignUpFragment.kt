/*
 * Sign-up screen that checks the email and password fields on every edit. Each watcher toggles its
 * own error label and then rechecks both fields to enable or disable signUpButton. A tap sends the
 * typed email and password to signUpDelegate.signUpWithEmail. The Google and sign-in links ask the
 * delegate for those steps, and the close button finishes the host activity.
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
import com.zenvedor.truewine.databinding.FragmentSignUpBinding

class SignUpFragment : Fragment() {
    private var _binding: FragmentSignUpBinding? = null
    /**
     * Holds a value only from onCreateView onward; reading it earlier throws, which is why
     * configureViews is started from onViewCreated.
     */
    private val binding get() = _binding!!

    var signUpDelegate: SignInSignUpDelegate? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentSignUpBinding.inflate(inflater, container, false)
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
        disableSignUpButton()

        binding.editTextEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The error labels start hidden, so an empty email shows no error until the first
                // edit; after that, deleting the whole email shows the label because contains("@")
                // fails.
                binding.emailErrorLabel.visibility = if (!emailSeemsReasonable()) View.VISIBLE else View.GONE
                configureViewStates()
            }
        })
        binding.editTextPassword.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty password shows its label, and any typed character hides it again.
                binding.passwordErrorLabel.visibility = if (!passwordSeemsReasonable()) View.VISIBLE else View.GONE
                configureViewStates()
            }
        })

        binding.signUpButton.setOnClickListener {
            signUpButtonClicked()
        }
        binding.signUpWithGoogle.setOnClickListener {
            signUpDelegate?.goToSignUpStep(SignUpStep.GOOGLE_SIGN_UP)
        }
        binding.signInInsteadButton.setOnClickListener {
            signUpDelegate?.goToSignUpStep(SignUpStep.SIGN_IN)
        }
        binding.signUpXButton.setOnClickListener {
            activity?.finish()
        }
    }

    /**
     * Both checks are worked out from the current text rather than stored, so each watcher sees
     * the latest state of the other field.
     */
    private fun configureViewStates() {
        if (emailSeemsReasonable() && passwordSeemsReasonable()) {
            enableSignUpButton()
        } else {
            disableSignUpButton()
        }
    }

    private fun signUpButtonClicked() {
        val email = binding.editTextEmail.text.toString()
        val password = binding.editTextPassword.text.toString()
        // With no delegate set, the tap does nothing, and the fields keep what was typed.
        signUpDelegate?.signUpWithEmail(email, password)
    }

    private fun emailSeemsReasonable(): Boolean {
        // The text must be longer than four characters and contain both '@' and '.', in any order:
        // "x.y@z" passes, and "x@yz" fails because it has no dot.
        return binding.editTextEmail.text.contains("@") && binding.editTextEmail.text.length > 4 && binding.editTextEmail.text.contains(".")
    }

    private fun passwordSeemsReasonable(): Boolean {
        return binding.editTextPassword.text.isNotEmpty()
    }

    fun enableSignUpButton() {
        binding.signUpButton.isEnabled = true
        binding.signUpButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    /**
     * Called before the watchers exist, so the button starts disabled and grey until both fields
     * pass.
     */
    fun disableSignUpButton() {
        binding.signUpButton.isEnabled = false
        binding.signUpButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }
}
