/*
 * Loads a course from the bundled asset courses/<id>.json and maps it onto Course with Klaxon. A
 * missing or unreadable file gives null. Malformed JSON is not caught here and will throw.
 */
package com.zenvedor.app.workers

import android.content.Context
import android.util.Log

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.zenvedor.app.models.learnmodels.Course

import java.io.IOException
import java.io.StringReader

class CourseFetcher(val context: Context)
{
    fun fetchCourseWith(id: String): Course? {
        Log.d("CourseFetcher", "Attempting to fetch course with $id")
        val courseAsString = getJsonFromAsset(context, id)
        courseAsString?.let {
            val klaxon = Klaxon()
            val parser = klaxon.parser(Course::class)
            // Casting to JsonObject requires the file's top level to be a JSON object; an array or
            // other value throws.
            val json = parser.parse(StringReader(it)) as JsonObject
            (klaxon.fromJsonObject(json, Course::class.java, Course::class) as Course?)?.let {
                return it
            }
        }
        Log.d("CourseFetcher", "Couldn't fetch course with $id")
        return null
    }

    private fun getJsonFromAsset(context: Context, fileName: String): String? {
        // For example, the id "intro" opens courses/intro.json under the app's assets.
        val addedPath = "courses/$fileName.json"
        return try {
            context.assets.open(addedPath).bufferedReader().use { it.readText() }
        } catch(ioException: IOException) {
            ioException.printStackTrace()
            null
        }
    }
}
