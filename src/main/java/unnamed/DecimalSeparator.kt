package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model.TypeItem

/**
 * Enum representatif du séparateur décimal.
 */
enum class DecimalSeparator(
    override val value: String,
    /**
     * The digit code ("0" comma, "1" period), not the symbol.
     */
    override val code: String
) : TypeItem {
    /**
     * Représentation par une virgule ','.
     */
    COMMA(",", "0"),
    /**
     * Représentation par un point '.'.
     */
    PERIOD(".", "1");
}
