/*
 * Shows the variety details layout and closes the screen when its X button is tapped, by finishing
 * the activity and returning to the previous screen.
 */
package com.zenvedor.app.ui.map

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.truewine.app.R

class VarietyDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_variety_details)

        val button = findViewById<Button>(R.id.varietyDetailsXButton)
        button.setOnClickListener {
            xButtonTapped()
        }
    }

    fun xButtonTapped() {
        finish()
    }
}
