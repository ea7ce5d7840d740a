package com.example.myapplication

/**
 * One entry of courses/countries.json, read with Gson by CollectCountryAndAgeFragment's country
 * picker. A field missing from the JSON stays null.
 */
data class Country(
    val name: String? = null,
    val code: String? = null,
    val phoneCode: String? = null,
    val emoji: String? = null
)
