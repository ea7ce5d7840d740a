/*
 * Collects a sign-up country and age and passes both to signUpDelegate. The country comes from a
 * searchable dialog whose list is built once in onCreate from a bundled JSON asset. The age is
 * typed. The picker writes the chosen name into countryTextView, and that text is what
 * confirmButtonClicked sends. A text watcher on each field reruns configureViewStates, which is
 * the only place the done button is enabled after it starts disabled.
 */
package com.zenvedor.app.ui.onboarding.signupsignin

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.fragment.app.Fragment
import com.example.myapplication.Country
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.truewine.app.R
import com.zenvedor.truewine.databinding.FragmentCollectCountryAndAgeBinding
import java.io.IOException
import java.util.Locale

class CollectCountryAndAgeFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so binding throws if it is used
     * outside that window.
     */
    private var _binding: FragmentCollectCountryAndAgeBinding? = null
    private val binding get() = _binding!!

    var signUpDelegate: SignInSignUpDelegate? = null

    private lateinit var dialog: AlertDialog
    /**
     * The adapter is built on this same list, so each position in the picker indexes into it, and
     * filterCountries refills it in place rather than replacing it.
     */
    private lateinit var filteredCountries: MutableList<Country>
    private lateinit var allCountries: List<Country>
    private lateinit var adapter: CountryAdapter

    private var userCountry: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCollectCountryAndAgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Country data and the adapter belong to the fragment instance, so they outlive view
     * recreation. EmojiCompat is set up before the adapter can call EmojiCompat.get() in getView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = BundledEmojiCompatConfig(requireContext())
        EmojiCompat.init(config)
        allCountries = getAllCountries()
        filteredCountries = ArrayList(allCountries)
        adapter = CountryAdapter(filteredCountries)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureViews()
    }

    private fun configureViews() {
        // The screen starts with no error and a disabled button until either field changes.
        binding.ageErrorLabel.visibility = View.GONE
        disableConfirmButton()

        binding.selectCountryButton.setOnClickListener {
            showCountryPickerDialog()
        }

        // The two watchers share one check, so the button state always reflects both fields after
        // any edit, including the programmatic setText from the picker.
        binding.ageTextField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                configureViewStates()
            }
        })
        binding.countryTextView.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                configureViewStates()
            }
        })
        binding.doneButton.setOnClickListener {
            confirmButtonClicked()
        }
    }

    private fun configureViewStates() {
        binding.ageErrorLabel.visibility = if (!ageSeemsReasonable()) View.VISIBLE else View.GONE

        // Both a reasonable age and a chosen country are needed to enable the button.
        if (ageSeemsReasonable() && !binding.countryTextView.text.isNullOrEmpty()) {
            enableConfirmButton()
        } else {
            disableConfirmButton()
        }
    }

    private fun ageSeemsReasonable(): Boolean {
        if (binding.ageTextField.text == null) return false

        val textAge = binding.ageTextField.text.toString()

        if (textAge == "") return false

        // Accepts 16 and up; "15" shows the error, and so does input that is not a whole number.
        return (textAge.toIntOrNull() ?: 0) > 15
    }

    fun enableConfirmButton() {
        binding.doneButton.isEnabled = true
        binding.doneButton.setBackgroundResource(R.drawable.solid_rounded_purple)
    }

    fun disableConfirmButton() {
        binding.doneButton.isEnabled = false
        binding.doneButton.setBackgroundResource(R.drawable.solid_rounded_grey)
    }

    /**
     * This runs only while the button is enabled, which requires that ageSeemsReasonable parsed an
     * integer above 15, so toInt gets a valid number here.
     */
    private fun confirmButtonClicked() {
        val country = binding.countryTextView.text.toString()
        val age = binding.ageTextField.text.toString().toInt()

        signUpDelegate?.collected(country, age)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Each tap builds a new dialog but reuses the shared adapter and list, so the previous search
     * state must be reset (see the setText at the end).
     */
    private fun showCountryPickerDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Select a Country")

        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_country_picker, null)
        val searchEditText = dialogView.findViewById<AutoCompleteTextView>(R.id.searchEditText)
        val countryListView = dialogView.findViewById<ListView>(R.id.countryListView)

        countryListView.adapter = adapter
        countryListView.setOnItemClickListener { _, _, position, _ ->
            val selectedCountry = filteredCountries[position]
            userCountry = selectedCountry.name
            binding.countryTextView.setText(selectedCountry.name)
            Toast.makeText(
                context,
                "Selected Country: ${selectedCountry.name}\nCountry Code: ${selectedCountry.code}\nPhone Code: ${selectedCountry.phoneCode}",
                Toast.LENGTH_SHORT
            ).show()

            countryListView.clearFocus()
            searchEditText.clearFocus()
            // dialog is assigned before show and the listener can only fire once the dialog is
            // showing, so this lateinit is initialized by then.
            dialog.dismiss()
        }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                filterCountries(charSequence.toString())
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        builder.setView(dialogView)
        builder.setNegativeButton("Cancel", null)
        dialog = builder.create()
        dialog.show()
        // Clearing the search after show fires onTextChanged with "", and every country with a
        // non-null name contains "", so the full list returns after an earlier search.
        searchEditText.setText("")
    }

    /**
     * The match is a case-insensitive substring test: "an" keeps both "France" and "Japan".
     * Countries with a null name never match, and notifyDataSetChanged redraws the list from the
     * refilled contents.
     */
    private fun filterCountries(searchText: String) {
        filteredCountries.clear()
        for (country in allCountries) {
            if (country.name?.lowercase(Locale.getDefault())?.contains(searchText.lowercase(Locale.getDefault())) == true) {
                filteredCountries.add(country)
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * On an IOException the error is printed and an empty list is returned, so the picker simply
     * shows no countries.
     */
    private fun getAllCountries(): List<Country> {
        var countries: List<Country> = ArrayList()
        try {
            val inputStream = requireContext().assets.open("courses/countries.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charsets.UTF_8)
            val gson = Gson()
            // The TypeToken keeps the generic List type at runtime so Gson can build Country
            // objects instead of untyped maps.
            val listCountryType = object : TypeToken<List<Country?>?>() {}.type
            countries = gson.fromJson(json, listCountryType)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return countries
    }

    /**
     * Passing the fragment's context with !! requires that the fragment is attached, which holds
     * in onCreate where the adapter is created.
     */
    private inner class CountryAdapter(countries: List<Country>) :
        ArrayAdapter<Country>(
            this@CollectCountryAndAgeFragment.context!!,
            android.R.layout.simple_list_item_1,
            countries
        ) {
        /**
         * convertView is reused when given, and a row is inflated only when none is available.
         * Each row shows the emoji processed by EmojiCompat, then a space and the name, and a
         * missing emoji becomes an empty string.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView
            if (view == null) {
                view = LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false)
            }
            val text1 = view!!.findViewById<TextView>(android.R.id.text1)
            val country = getItem(position)
            if (country != null) {
                text1.text = (EmojiCompat.get()
                    .process(country.emoji ?: "")).toString() + " " + country.name
            }
            return view
        }
    }
}
