package com.zenvedor.app.models.learnmodels

import java.io.Serializable

//Exercise models beneath - each one passes its own type name to Exercise
data class DescribePhoto (val questionStem: String, val imageName: String?, val rightAnswers: ArrayList<String>, val wrongAnswers: ArrayList<String>): Exercise("describePhoto"), Serializable
