/*
 * Hosts the map screen. It inflates the map layout, turns on the action bar's up affordance, and
 * places a new MainMapFragment in the fragment container. The x button closes the activity.
 */
package com.zenvedor.app.ui.map

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.truewine.app.R

class MainMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_map)

        val actionBar = supportActionBar

        actionBar?.setDisplayHomeAsUpEnabled(true)

        setUpMapInterface()

    }

    private fun setUpMapInterface() {

        // Set up the x button
        val xButton = findViewById<Button>(R.id.mapXButton)
        val background =  R.drawable.x_button_icon
        xButton.setBackgroundResource(background)

        xButton.setOnClickListener {

            finish()
        }

        // Setup MainMapFragment
        val mainMapFragment = MainMapFragment()
        // This runs on every onCreate, including recreation. Using replace swaps out any fragment
        // the container already holds for the new one.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mapFragmentContainer, mainMapFragment)
            .commit()

    }
}
