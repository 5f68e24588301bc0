/*
 * Holds a carbon value and its display text as a UiResult.
 */
package unnamed

data class CarbonResult(
    val myCarbon: String,
    val textValue: String
): UiResult {
    override fun toString(): String = "Result(myCarbon=$myCarbon, textValue=$textValue)"
}
