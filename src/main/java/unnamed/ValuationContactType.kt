package unnamed

/**
 * Contact channels whose pending trays are counted: [code] is sent as the counter's domain type,
 * [label] as its element type.
 */
enum class ValuationContactType(val code: String, val label: String) {
    EMAIL("EMAIL", "EMAIL")
}
