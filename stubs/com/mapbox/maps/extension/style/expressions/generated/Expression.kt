// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps), which no registry serves (no renderer:
// the map draws nothing but a plain background). Style expressions with the operators that the app
// builds (case, ==, get and literals), evaluated against a feature's properties.
package com.mapbox.maps.extension.style.expressions.generated

import com.google.gson.JsonElement
import com.mapbox.geojson.Feature

class Expression private constructor(
    private val operator: String?,
    private val arguments: List<Expression>,
    private val literalValue: Any?
) {

    class ExpressionBuilder internal constructor(private val operator: String) {
        private val arguments = mutableListOf<Expression>()

        fun literal(value: String) {
            arguments.add(Expression(null, emptyList(), value))
        }

        fun literal(value: Double) {
            arguments.add(Expression(null, emptyList(), value))
        }

        fun eq(block: ExpressionBuilder.() -> Unit) {
            arguments.add(ExpressionBuilder("==").apply(block).build())
        }

        fun get(block: ExpressionBuilder.() -> Unit) {
            arguments.add(ExpressionBuilder("get").apply(block).build())
        }

        internal fun build() = Expression(operator, arguments.toList(), null)
    }

    /** Evaluates this expression for the feature: a String, Double, Boolean or null. */
    internal fun evaluate(feature: Feature): Any? = when (operator) {
        null -> literalValue
        "get" -> feature.getProperty(arguments[0].evaluate(feature) as String)?.let { valueOf(it) }
        "==" -> equal(arguments[0].evaluate(feature), arguments[1].evaluate(feature))
        "case" -> {
            // Condition and output pairs, then the fallback output.
            val branch = (0 until arguments.size - 1 step 2).firstOrNull { arguments[it].evaluate(feature) == true }
            if (branch != null) arguments[branch + 1].evaluate(feature) else arguments.last().evaluate(feature)
        }
        else -> throw IllegalStateException("Unknown expression operator $operator")
    }

    private fun valueOf(element: JsonElement): Any? {
        // Arrays and objects give null here, whereas the SDK's get returns them.
        if (!element.isJsonPrimitive) return null
        val primitive = element.asJsonPrimitive
        return when {
            primitive.isString -> primitive.asString
            primitive.isNumber -> primitive.asDouble
            primitive.isBoolean -> primitive.asBoolean
            else -> null
        }
    }

    private fun equal(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    companion object {
        fun switchCase(block: ExpressionBuilder.() -> Unit): Expression =
            ExpressionBuilder("case").apply(block).build()
    }
}
