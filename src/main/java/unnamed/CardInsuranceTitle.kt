/*
 * Immutable value holder for a single card title string.
 */
package unnamed

data class CardInsuranceTitle(
    val cardTitle: String
)
