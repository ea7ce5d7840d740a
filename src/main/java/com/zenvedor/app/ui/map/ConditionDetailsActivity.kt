/*
 * Shows details for a Condition passed in the launching intent, with a button that closes the
 * screen.
 */
package com.zenvedor.app.ui.map

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.truewine.app.R
import com.zenvedor.app.models.mapmodels.Condition

class ConditionDetailsActivity : AppCompatActivity() {

    lateinit var condition: Condition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_condition_details)

        // The cast throws if the intent has no Condition under the "condition" key, so callers
        // must always supply one.
        condition= intent.getSerializableExtra("condition") as Condition

        var clickButton = findViewById<Button>(R.id.conditionDetailsXButton)

        // Closing just finishes the activity; no result is returned to the caller.
        clickButton.setOnClickListener {
 finish()
        }
    }


}
