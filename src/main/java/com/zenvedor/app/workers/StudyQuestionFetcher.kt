/*
 * Loads a lesson from a bundled JSON asset by topic name and returns a copy holding a random
 * selection of its exercises. An asset that cannot be read yields null instead of throwing.
 */
package com.zenvedor.app.workers

import android.content.Context
import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.zenvedor.app.models.learnmodels.Lesson
import java.io.IOException
import java.io.StringReader

class StudyQuestionFetcher(val context: Context) {

    fun fetchStudyQuestions(topic: String): Lesson? {
        val json = getJsonDataFromAsset(context, topic)

        if (json != null) {
            val klaxon = Klaxon()
            val parsedJson = klaxon.parser(Lesson::class).parse(StringReader(json)) as JsonObject
            val lesson = klaxon.fromJsonObject(parsedJson, Lesson::class.java, Lesson::class) as Lesson?

            if (lesson != null) {
                // Shuffling before take(10) gives a random subset of at most ten exercises on each
                // call; a lesson with seven exercises returns all seven in random order.
                var exercises = lesson.exercises.shuffled()
                exercises = exercises.take(10)

                return Lesson(lesson.title, lesson.summary, lesson.imageName, exercises)
            }

        }

        return null
    }

    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        // For example, topic "wine" resolves to the asset path studyquestions/wine.json.
        val completedFilename = "studyquestions/$fileName.json"
        Log.d("File name", "Completed file name is $completedFilename")
        val jsonString: String
        try {
            jsonString = context.assets.open(completedFilename).bufferedReader().use { it.readText() }

        } catch (ioException: IOException) {
            ioException.printStackTrace()
            Log.d("Error", "Could not decode region at $completedFilename")
            // An IOException, such as from a missing asset, is logged and turned into null.
            return null
        }
        return jsonString
    }


}
