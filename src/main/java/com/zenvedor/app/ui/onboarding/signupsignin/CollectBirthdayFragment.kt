package com.zenvedor.app.ui.onboarding.signupsignin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.truewine.app.R
import com.zenvedor.truewine.databinding.FragmentCollectBirthdayBinding
import kotlin.jvm.JvmStatic

// the fragment initialization parameters
private const val ARG_COUNTRY = "countryParam"
private const val ARG_AGE= "ageParam"

/**
 * A simple [Fragment] subclass.
 * Use the [CollectBirthdayFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class CollectBirthdayFragment : Fragment() {

    /**
     * Both stay null when no arguments bundle was supplied, e.g. when the fragment was built
     * without newInstance.
     */
    private var country: String? = null
    private var age: Int? = null

    private var _binding: FragmentCollectBirthdayBinding? = null
    /**
     * Throws if read before onCreateView assigns the binding.
     */
    private val binding get() = _binding!!
    var signUpDelegate: SignInSignUpDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            country = it.getString(ARG_COUNTRY)
            // getInt returns 0 if the key is absent, so age is 0 rather than null when the bundle
            // lacks it.
            age = it.getInt(ARG_AGE)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentCollectBirthdayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        // The button and the error label take their first state from the birthday check.
        configureViewStates()
        binding.doneButton.setOnClickListener {
            doneButtonClicked()
        }
    }

    private fun configureViewStates() {
        // The error label and the button state both come from the same check, so they always
        // agree: label visible exactly when the button is disabled.
        binding.birthdayErrorLabel.visibility =
            if (birthdaySeemsReasonable() == false) View.VISIBLE else View.GONE
        if (birthdaySeemsReasonable()) {
            enableConfirmButton()
        } else {
            disableConfirmButton()
        }
    }

    fun enableConfirmButton() {
        binding.doneButton.isEnabled = true
        binding.doneButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    fun disableConfirmButton() {
        binding.doneButton.isEnabled = false
        binding.doneButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }

    private fun doneButtonClicked() {
        // Moves straight to the success step; the collected country and age are not passed on.
        signUpDelegate?.goToSignUpStep(SignUpStep.SUCCESS)
    }

    private fun birthdaySeemsReasonable(): Boolean {
        // Always true, so configureViewStates would always hide the error label and enable the
        // button.
        return true
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param country Country of the user.
         * @param age Age of the user.
         * @return A new instance of fragment CollectBirthdayFragment.
         */
        @JvmStatic
        fun newInstance(country: String, age: Int) = CollectBirthdayFragment().apply {
            // Values go into the arguments bundle so they are restored by onCreate when the
            // fragment is recreated.
            arguments = Bundle().apply {
                putString(ARG_COUNTRY, country)
                putInt(ARG_AGE, age)
            }
        }
    }
}
