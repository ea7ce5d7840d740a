/*
 * Renders a region overview as one vertical list in which the runtime class of each element picks
 * the row: a header model, a conditions, varieties or subregions bundle, an ArrayList of fact
 * strings, or a String naming an image asset. getItemViewType maps each element to a view type,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder casts both the
 * holder and the element back before calling bind. The conditions, varieties and subregions rows
 * each host a nested RecyclerView with its own adapter. Their holders act as that adapter's
 * listener and forward taps to studyRegionInterface. The mapping in these three methods must stay
 * in step, because every cast relies on it.
 */
package com.zenvedor.app.ui.map

import android.app.Activity
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvedor.app.models.mapmodels.Condition
import com.zenvedor.app.models.mapmodels.ConditionsBundle
import com.zenvedor.app.models.mapmodels.RegionHeaderModel
import com.zenvedor.app.models.mapmodels.SubregionsBundle
import com.zenvedor.app.models.mapmodels.VarietiesBundle
import com.zenvedor.truewine.databinding.FullBleedImageItemBinding
import com.zenvedor.truewine.databinding.ItemRegionOverviewHeaderBinding
import com.zenvedor.truewine.databinding.KeyVarietiesItemBinding
import com.zenvedor.truewine.databinding.OverviewRegionIconsItemBinding
import com.zenvedor.truewine.databinding.QuickFactsItemBinding
import com.zenvedor.truewine.databinding.RegionSubregionsItemBinding

/**
 * Row order follows regionOverviewInfo, and each element's class decides its layout; activity
 * supplies the screen width for the conditions grid and the context for nested layout managers.
 */
class RegionOverviewAdapter(
    val activity: Activity,
    private val regionOverviewInfo: ArrayList<Any>
) : RecyclerView.Adapter<RegionOverviewAdapter.BaseViewHolder<*>>() {

    /**
     * Receives taps from every nested list (subregions, conditions, varieties); while it is null,
     * those taps are dropped.
     */
    var studyRegionInterface: StudyRegionInterface? = null

    companion object {
        const val VIEW_TYPE_REGION_TITLE = 0
        const val VIEW_TYPE_WINE_STYLES = 1
        const val VIEW_TYPE_REGION_CONDITIONS = 2
        const val VIEW_TYPE_KEY_VARIETIES = 3
        const val VIEW_TYPE_QUICK_FACTS = 4
        const val VIEW_TYPE_REGION_IMAGE = 5
        const val VIEW_TYPE_CLASSIFICATION = 6
        const val VIEW_TYPE_RELATED_REGIONS = 7

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {   //Called when a new view holder is needed for the given view type

        //This allows for a list with different item types.

        when (viewType) {

            VIEW_TYPE_REGION_TITLE -> {
                val binding =
                    ItemRegionOverviewHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return TitleSectionViewHolder(binding)
            }

            VIEW_TYPE_REGION_CONDITIONS -> {
                val binding =
                    OverviewRegionIconsItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return RegionConditionsViewHolder(binding)
            }
            VIEW_TYPE_KEY_VARIETIES -> {
                val binding =
                    KeyVarietiesItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return KeyVarietiesViewHolder(binding)
            }

            VIEW_TYPE_QUICK_FACTS -> {
                val binding =
                    QuickFactsItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return QuickFactsViewHolder(binding)
            }

            VIEW_TYPE_REGION_IMAGE -> {
                val binding =
                    FullBleedImageItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                return FullBleedImageViewHolder(binding)
            }

            VIEW_TYPE_RELATED_REGIONS -> {
                val binding =
                    RegionSubregionsItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                return SubregionsViewHolder(binding)
            }

            else -> {
                // Every other view type falls back to a header holder.
                val binding =
                    ItemRegionOverviewHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return TitleSectionViewHolder(binding)
            }
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {

        // The view type is asked again for this same position, so the holder was created for this
        // type, which is what lets the unchecked casts below succeed.
        val viewtype = getItemViewType(position = position)
        val viewModel = regionOverviewInfo[position]

        when (viewtype) {
            VIEW_TYPE_REGION_TITLE -> {
                (holder as TitleSectionViewHolder).bind(item = viewModel as RegionHeaderModel)
            }
            VIEW_TYPE_RELATED_REGIONS -> {
                (holder as SubregionsViewHolder).bind(item = viewModel as SubregionsBundle)

            }

            VIEW_TYPE_REGION_CONDITIONS -> {
                (holder as RegionConditionsViewHolder).bind(item = viewModel as ConditionsBundle)
            }

            VIEW_TYPE_KEY_VARIETIES -> {
                (holder as KeyVarietiesViewHolder).bind(viewModel as VarietiesBundle)
            }

            // The element must hold only strings: getItemViewType accepts any ArrayList, so a list
            // with other element types would fail inside bind.
            VIEW_TYPE_QUICK_FACTS -> {
                (holder as QuickFactsViewHolder).bind(viewModel as ArrayList<String>)
            }

            // A String element is an asset name, not text to display.
            VIEW_TYPE_REGION_IMAGE -> {
                (holder as FullBleedImageViewHolder).bind((viewModel) as String)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {

        val item = regionOverviewInfo[position]
        // Anything else, including null, throws IllegalArgumentException, so the list may hold
        // only these six kinds of element.
        return when (item) {
            is RegionHeaderModel -> VIEW_TYPE_REGION_TITLE
            is ConditionsBundle -> VIEW_TYPE_REGION_CONDITIONS
            is VarietiesBundle -> VIEW_TYPE_KEY_VARIETIES
            is ArrayList<*> -> VIEW_TYPE_QUICK_FACTS
            is SubregionsBundle -> VIEW_TYPE_RELATED_REGIONS
            is String -> return VIEW_TYPE_REGION_IMAGE

            else -> throw IllegalArgumentException("Invalid type of data at position $position")
        }

    }


    /**
     * One row per element; an empty list shows no rows.
     */
    override fun getItemCount() = regionOverviewInfo.size

    //Displays the header information

    inner class TitleSectionViewHolder(binding: ItemRegionOverviewHeaderBinding) : BaseViewHolder<RegionHeaderModel>(binding.root) {
        val countryTextView: TextView = binding.overviewCountryTextView
        val regionNameTexView: TextView = binding.overviewRegionTextView


        override fun bind(item: RegionHeaderModel) {
            // uppercase() is locale-independent, so the country reads the same on every device;
            // the region title is shown as given.
            countryTextView.text = item.country.uppercase()
            regionNameTexView.text = item.regionTitle
        }

    }

    /**
     * Subregion row: a fixed title over a vertical list of regions; it implements
     * RegionDetailsListener so the nested SubregionsAdapter can report taps back to it.
     */
    inner class SubregionsViewHolder(binding: RegionSubregionsItemBinding) :
        BaseViewHolder<SubregionsBundle>(binding.root), RegionDetailsListener {
        /*
      This handles related regions, which consist of subregions
    */

        override fun bind(item: SubregionsBundle) {

            titleTextView.text = "SUBREGIONS"
            // A new adapter and layout manager are made on each bind, so a recycled holder shows
            // only the new bundle's subregions.
            val adapter =
                SubregionsAdapter(
                    item
                )
            adapter.subregionsListener = this
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(activity.applicationContext)
        }

        val titleTextView: TextView = binding.subregionsTitle
        val recyclerView: RecyclerView = binding.subregionsRecyclerView
        /**
         * Forwards the tapped WineRegion to the host unchanged.
         */
        override fun selected(item: Any) {
            studyRegionInterface?.selected(item)
        }

    }

    /**
     * Conditions row: a three-column grid whose height is set by hand from the number of
     * conditions.
     */
    inner class RegionConditionsViewHolder(binding: OverviewRegionIconsItemBinding) :
        BaseViewHolder<ConditionsBundle>(binding.root), RegionConditionsListener {

        override fun bind(item: ConditionsBundle) {

            val adapter =
                RegionConditionsAdapter(
                    item
                )
            adapter.conditionsListener = this
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                GridLayoutManager(activity.applicationContext, 3)

            //add this to calculate height
            val calculatedHeight = calculateHeightFor(item)
            // The grid gets an explicit pixel height of whole square rows, computed below, instead
            // of sizing itself to its content.
            recyclerView.layoutParams.height = calculatedHeight

        }

        /**
         * Each row is a third of the screen width, so cells in the three-column grid are square.
         * On a 1080 px wide screen, 1–3 conditions give 360, 4–6 give 720 and each further three
         * another row. No conditions give 0, which collapses the grid.
         */
        private fun calculateHeightFor(conditionsBundle: ConditionsBundle): Int {
            val displayMetrics = DisplayMetrics()
            // Width comes from the activity's default display rather than from the parent view, so
            // row height is a third of the full screen width.
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.widthPixels / 3

            if(conditionsBundle.conditions.size == 0) return 0
            if(conditionsBundle.conditions.size < 4) return height
            if(conditionsBundle.conditions.size < 7) return height * 2
            // (n + 2) / 3 rounds up in integer division: 8 conditions give 10 / 3 = 3 rows, 9 give
            // 3, and 10 give 4.
            return height * ((conditionsBundle.conditions.size + 2) / 3)

        }


        val conditionsTitleTextView: TextView =
            binding.conditionsTextView
        val recyclerView: RecyclerView = binding.overviewIconsRecyclerView

        //This is called when a region condition is tapped
        override fun selected(condition: Condition) {
            // Passes the tapped Condition on to the host unchanged.
            studyRegionInterface?.selected(condition)


        }

    }

    /**
     * Varieties row: follows the same pattern as the subregion row, with KeyVarietiesAdapter
     * reporting taps through RegionDetailsListener.
     */
    inner class KeyVarietiesViewHolder(binding: KeyVarietiesItemBinding) :
        BaseViewHolder<VarietiesBundle>(binding.root), RegionDetailsListener {

        override fun bind(item: VarietiesBundle) {
            //bind data and do list stuff..
            titleTextView.text = "KEY VARIETIES"
            val adapter =
                KeyVarietiesAdapter(
                    item
                )
            adapter.varietiesListener = this
            recyclerView.adapter = adapter
            recyclerView.layoutManager =
                LinearLayoutManager(activity.applicationContext)
        }

        /**
         * Forwards whatever the varieties list reports to the host.
         */
        override fun selected(item: Any) {
            studyRegionInterface?.selected(item)
        }

        val titleTextView: TextView = binding.keyVarietiesTitle
        val recyclerView: RecyclerView = binding.keyVarietiesRecyclerView
    }

    /**
     * Facts row: joins the strings into one bulleted text rather than using a nested list.
     */
    inner class QuickFactsViewHolder(binding: QuickFactsItemBinding) :
        BaseViewHolder<ArrayList<String>>(binding.root) {

        override fun bind(item: ArrayList<String>) {

            titleView.text = "ABOUT"

            var quickFactsText = ""

            // Every bullet after the first is preceded by a blank line: [A, B] yields " • A", a
            // line break, a line holding one space, another line break, then " • B". An empty list
            // leaves the text empty.
            item.forEachIndexed { index: Int, s: String ->
                var bulletText = "\n \n" + " \u2022 " + s

                if (index == 0) {
                    bulletText = " \u2022 " + s
                }

                quickFactsText = quickFactsText + bulletText
            }

            quickFactsView.text = quickFactsText

        }

        val titleView: TextView = binding.quickFactsTextView
        val quickFactsView: TextView = binding.quickFactsInfoView
    }


    /**
     * Image row: the String element names a PNG in the app's iconAssets asset folder.
     */
    inner class FullBleedImageViewHolder(binding: FullBleedImageItemBinding) :
        BaseViewHolder<String>(binding.root) {

        val regionImageView: ImageView = binding.fullBleedImageView

        override fun bind(item: String) {

            val filename = "file:///android_asset/iconAssets/" + item + ".png"
            val fileImage = Uri.parse(filename)

            if (fileImage != null) {
                // The load is asynchronous; the image fills in once Glide finishes.
                Glide.with(regionImageView.context)
                    .load(fileImage)
                    .into(regionImageView)
            } else {
                Log.d("Problem!", "URI was null for " + item)
            }

            //use glide to load image...
        }


    }

    /**
     * All holders share one typed bind(item), so the adapter can declare BaseViewHolder<*>. That
     * star projection is why onBindViewHolder must cast to the concrete holder before calling
     * bind.
     */
    abstract class BaseViewHolder<T>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {  //this is our base viewholder

        abstract fun bind(item: T)

    }
}
