/*
 * Date-format choices, each exposing a display pattern as value and a selection code.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model.TypeItem

enum class DateFormat(override val value: String, override val code: String) : TypeItem {
    JJMMAAAA("JJ/MM/AAAA", "0"),
    AAAAMMJJ("AAAA/MM/JJ", "1")
}
