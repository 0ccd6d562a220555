package de.velnenia.scaffolding.app.utilities.extensions

/** Comparison of a list filter; apiString is its name in the query key filter[field][op]. */
enum class FilterOperator(val apiString: String) {
    Equal("eq"),
    GreaterThanOrEqual("gte"),
    LessThanOrEqual("lte")
}
