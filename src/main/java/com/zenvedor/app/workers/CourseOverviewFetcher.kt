/*
 * Builds a fixed catalog of course overviews for display, grouped into seven category bundles of
 * hard-coded CourseOverviewModel entries. getCourseOverviews calls one private builder per
 * category in a set order and returns the bundles in a new list. Each builder creates its models
 * and wraps them with the same category string it put on every model. Nothing is read from storage
 * or the network, and no state is kept between calls.
 */
package com.zenvedor.app.workers

import com.zenvedor.app.models.learnmodels.CourseOverviewBundle
import com.zenvedor.app.models.learnmodels.CourseOverviewModel

import java.util.ArrayList

/**
 * Holds only constant category strings, so an instance can be created wherever the catalog is
 * needed.
 */
class CourseOverviewFetcher {

    /**
     * Each category string is both the last argument of its models and the category of its bundle,
     * so changing a value here changes both together.
     */
    private val basicsCategory = "Basics"
    private val countriesCategory = "Countries"
    private val winemakingAndViticultureCat = "Winemaking & Viticulture"
    private val frenchWineRegionsCategory = "French Wine Regions"
    private val spanishRegionsCategory = "Spanish Regions"
    private val italianRegionsCategory = "Italian Regions"
    private val wineSkillsCategory = "Wine Skills"

    /**
     * The order of these calls, not the order of the fields, sets the returned order: Basics,
     * French, Spanish, Italian, Wine Skills, Countries, then Winemaking & Viticulture.
     */
    fun getCourseOverviews(): ArrayList<CourseOverviewBundle> {
        // A new list and new models are built on every call, so a caller may change the result
        // without affecting later calls.
        val courseOverviews = arrayListOf<CourseOverviewBundle>()

        // Each add appends one bundle; reordering these lines reorders the categories callers
        // receive.
        courseOverviews.add(getBasicsCourseBundle())
        courseOverviews.add(getFrenchRegionsCourseBundle())
        courseOverviews.add(getSpanishRegionsSkillsBundle())
        courseOverviews.add(getItalianRegionsBundle())
        courseOverviews.add(getWineSkillsBundle())
        courseOverviews.add(getCountriesSkillsBundle())
        courseOverviews.add(getViticultureBundle())

        return courseOverviews
    }

    /**
     * Five entries, each in the Basics category.
     */
    private fun getBasicsCourseBundle(): CourseOverviewBundle {
        // Every model here and below takes five positional strings in the same order: title, an
        // id-style key, description, a lowercase key that several courses reuse, and the category
        // constant.
        val courses = arrayListOf(
                CourseOverviewModel(
                        "Wine Fundamentals",
                        "wineFundamentals-0",
                        "Learn about different wine styles, the basics of wine tasting and how to talk about wine.",
                        "aromacategories",
                        basicsCategory
                ),
                CourseOverviewModel(
                        "Red Wine",
                        "basicsRedWine-0",
                        "Learn how to talk about red wine and where some of the most famous red wines come from.",
                        "lookingatredwine",
                        basicsCategory
                ),
                CourseOverviewModel(
                        "White Wine",
                        "basicsWhiteWine-0",
                        "Learn how to talk about white wine and where some of the most famous white wines come from.",
                        "whitewinestyles",
                        basicsCategory
                ),
                CourseOverviewModel(
                        "Rosé Wine",
                        "basicsRoseWine-0",
                        "Learn how to talk about rosé, tips for buying better bottles and where some of the most famous rosés come from.",
                        "rosecheers",
                        basicsCategory
                ),
                CourseOverviewModel(
                        "Sparkling Wine",
                        "basicsSparklingWine-0",
                        "Learn how to talk about sparkling wine and where some of the most famous sparkling wines come from.",
                        "sparklingwinebottle",
                        basicsCategory
                )
        )

        // The bundle carries the same category as its models, as in every builder below.
        return CourseOverviewBundle(
                courseOverviews = courses,
                category = basicsCategory
        )
    }

    /**
     * Four courses; Bordeaux is the only title here without the Meet prefix.
     */
    private fun getFrenchRegionsCourseBundle(): CourseOverviewBundle {
        // "bourgogne" also appears as the fourth argument of a course in the Winemaking &
        // Viticulture bundle.
        val courses = arrayListOf(
                CourseOverviewModel(
                        "Meet Champagne",
                        "champagneBasics-1",
                        "Come quickly and taste the stars. Trace the history of the world's most famous sparkling wine back to the very beginning, when exploding bottles made bubbles something to fear.",
                        "champagne",
                        frenchWineRegionsCategory
                ),
                CourseOverviewModel(
                        "Meet Burgundy",
                        "burgundyBasics-1",
                        "From monasteries to world fame, discover the history, terroir and wines of Burgundy.",
                        "bourgogne",
                        frenchWineRegionsCategory
                ),
                CourseOverviewModel(
                        "Meet Beaujolais",
                        "beaujolaisBasics-1",
                        "Get to know the region of Beaujolais and its famous styles of wine.",
                        "beaujolaisvillages",
                        frenchWineRegionsCategory
                ),
                CourseOverviewModel(
                        "Bordeaux",
                        "bordeauxRegion-2",
                        "Learn about the most famous wine styles and regions in Bordeaux, and finally master Bordeaux's classification system.",
                        "bordeaux",
                        frenchWineRegionsCategory
                )
        )

        return CourseOverviewBundle(
                courseOverviews = courses,
                category = frenchWineRegionsCategory
        )
    }

    /**
     * Returns the Spanish Regions bundle with two courses.
     */
    private fun getSpanishRegionsSkillsBundle(): CourseOverviewBundle {
        // The Canary Islands entry reuses the key "etna" that the Etna course in the Italian
        // bundle also uses.
        val courses = arrayListOf(
                CourseOverviewModel(
                        "The Canary Islands",
                        "canaryIslands-0",
                        "Learn about the famous volcanic terroir and rich winemaking culture of the Canary Islands",
                        "etna",
                        spanishRegionsCategory
                ),
                CourseOverviewModel(
                        "Rioja",
                        "riojaSpain-0",
                        "Dive into Rioja, a region famous for its rich winemaking heritage and ageworthy red wines.",
                        "rioja (es)",
                        spanishRegionsCategory
                )
        )

        return CourseOverviewBundle(
                courseOverviews = courses,
                category = spanishRegionsCategory
        )
    }


    /**
     * Italian Regions holds a single course; Italian Wine is in the Countries bundle instead.
     */
    private fun getItalianRegionsBundle(): CourseOverviewBundle {
        val courses = arrayListOf(
                CourseOverviewModel(
                        "Etna",
                        "mountEtna-0",
                        "Explore the mysteries of Mount Etna with its mythic stories and savory volcanic wines.",
                        "etna",
                        italianRegionsCategory
                )
        )

        return CourseOverviewBundle(
                courseOverviews = courses,
                category = italianRegionsCategory
        )
    }

    private fun getWineSkillsBundle(): CourseOverviewBundle {
        // "aromacategories" is also used by Wine Fundamentals in the Basics bundle.
        val courses = arrayListOf(
                CourseOverviewModel(
                        "Wine Pairing",
                        "pairingCourse-1",
                        "Learn the essentials of how food and wine interact so you can create unique and delicious pairings.",
                        "pairingpractice",
                        wineSkillsCategory
                ),
                CourseOverviewModel(
                        "Wine Tasting",
                        "tastingWine-0",
                        "Learn to apply the same techniques used by expert blind tasters to fully experience what wine has to offer. You'll also build the vocabulary to talk about what you're tasting.",
                        "cabernetsauvignon",
                        wineSkillsCategory
                ),
                CourseOverviewModel(
                        "Wine Labels I",
                        "wineLabelsBasic-1",
                        "Learn to read between the lines and build your wine vocabulary so you can decode wine labels from around the world.",
                        "aromacategories",
                        wineSkillsCategory
                ),
                CourseOverviewModel(
                        "Wine Labels II",
                        "readingWineLabels-wset2",
                        "This course builds on what you learned in Wine Labels I and provides practice deciphering labels for both Old World and New World regions.",
                        "winestyles",
                        wineSkillsCategory
                )
        )

        return CourseOverviewBundle(
                courseOverviews = courses,
                category = wineSkillsCategory
        )
    }

    /**
     * Three country courses, listed as Italy, Australia, then China.
     */
    private fun getCountriesSkillsBundle(): CourseOverviewBundle {

        val courses = arrayListOf(
                CourseOverviewModel(
                        "Italian Wine",
                        "oldWorldItalianWine-1",
                        "There's an Italian wine for every palate, every situation and every budget. From the savory reds of Chianti to poolside Pinot Grigios, see for yourself what Italy has to offer.",
                        "emilia-romagna",
                        countriesCategory
                ),
                CourseOverviewModel(
                        "Australian Wine",
                        "newWorldAustralianWine-1",
                        "Learn about the most famous wine styles and regions in Australia.",
                        "margaret-river",
                        countriesCategory
                ),
                CourseOverviewModel(
                        "Meet Chinese Wine",
                        "chinaBasics-1",
                        "One of the world's oldest wine-producing countries is also a new frontier for winemaking. From the monsoon-soaked coast of Shandong to the Himalayan vineyards of Yunnan, explore the culture and wines of China.",
                        "chinawineshop",
                        countriesCategory
                )
        )

        return CourseOverviewBundle(
                courseOverviews = courses,
                category = countriesCategory
        )
    }

    /**
     * Three courses under Winemaking & Viticulture, the last bundle returned.
     */
    private fun getViticultureBundle(): CourseOverviewBundle {
        // Each model here uses winemakingAndViticultureCat, whose value is the display text
        // Winemaking & Viticulture.
        val courses = arrayListOf(
                CourseOverviewModel(
                        "Grapes & Winemaking",
                        "winemaking-wset1",
                        "",
                        "gevrey-chambertin",
                        winemakingAndViticultureCat
                ),
                CourseOverviewModel(
                        "Intro to Natural Wine",
                        "introToNaturalWine-0",
                        "Learn about how natural wine is made, styles to watch for, and a few stars of the natural wine movement.",
                        "bourgogne",
                        winemakingAndViticultureCat
                ),
                CourseOverviewModel(
                        "Soil & Terroir",
                        "soilTerroir-1",
                        "Learn to speak intelligently about terroir by learning how soils can impact different wine, including at some of the world's most famous vineyards.",
                        "volcanic",
                        winemakingAndViticultureCat
                )
        )

        return CourseOverviewBundle(
                courseOverviews = courses,
                category = winemakingAndViticultureCat
        )
    }


}
