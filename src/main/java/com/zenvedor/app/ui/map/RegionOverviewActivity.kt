/*
 * Shows the details of one WineRegion passed in the launching intent and sends taps on those
 * details to further screens. onCreate reads the region and builds display models through
 * RegionViewModelCreator. It then hands those models to a RegionOverviewAdapter in a vertical list
 * and registers itself as the adapter's selection callback. selected dispatches on the detail's
 * runtime type: a subregion opens another instance of this activity, a condition opens
 * ConditionDetailsActivity, and a variety opens VarietyDetailsActivity.
 */
package com.zenvedor.app.ui.map

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.truewine.app.R
import com.zenvedor.app.models.mapmodels.Condition
import com.zenvedor.app.models.mapmodels.Variety
import com.zenvedor.app.models.mapmodels.WineRegion
import com.zenvedor.app.workers.RegionViewModelCreator

class RegionOverviewActivity : AppCompatActivity(), StudyRegionInterface {
    lateinit var wineRegion: WineRegion
    lateinit var regionModelCreator: RegionViewModelCreator
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_region_overview)

        // The extra must be present and must be a WineRegion stored under the key "wineRegion".
        // Otherwise the cast throws and the screen fails to open. explore(WineRegion) writes to
        // this same key.
        wineRegion = intent.getSerializableExtra("wineRegion") as WineRegion

        regionModelCreator = RegionViewModelCreator(wineRegion, this)

        // Set up the recycler view
        recyclerView = findViewById(R.id.regionDetailsRecyclerView)

        // Set up the xButton
        val xButton = findViewById<Button>(R.id.regionOverviewXButton)
        xButton.setOnClickListener {
            xButtonTapped()
        }

        // Get the data for the details
        val overviewModels = regionModelCreator.createFormattedOverviewModel()

        // Set up the adapter with the overview models, then hook up the interface so we can track selections
        val adapter = RegionOverviewAdapter(this, overviewModels)
        adapter.studyRegionInterface = this


        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
    }

    fun xButtonTapped() {
        finish()
    }

    override fun selected(regionDetail: Any) {
        Log.d("Selected region detail", "Region detail: ${regionDetail}")
        // Any other type is logged but ignored, because the when has no else branch.
        when (regionDetail) {
            is WineRegion -> explore(regionDetail)
            is Condition -> explore(regionDetail)
            is Variety -> explore(regionDetail)
        }
    }

    private fun explore(subregion: WineRegion) {
        Log.d("RegionOverviewActivity", "Selected subregion to explore: ${subregion}")
        // Starting this same activity for the subregion lets the user drill down one region at a
        // time.
        val intent = Intent(this, RegionOverviewActivity::class.java)
        intent.putExtra("wineRegion", subregion)
        startActivity(intent)
    }

    private fun explore(condition: Condition) {
        val intent = Intent(this, ConditionDetailsActivity::class.java)
        intent.putExtra("condition", condition)
        startActivity(intent)
    }

    private fun explore(grapeVariety: Variety) {
        val intent = Intent(this, VarietyDetailsActivity::class.java)
        startActivity(intent)
    }
}
