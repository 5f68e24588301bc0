/*
 * Holds a currency's code, image name, label, and popularity and display flags.
 */
package unnamed

data class CurrencyEntity (
    val code: String,
    val imageName: String,
    val label: String,
    val isPopular: Boolean,
    val isDisplayed: Boolean
)
