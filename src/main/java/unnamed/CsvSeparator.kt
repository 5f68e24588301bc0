/*
 * Lists CSV separators as TypeItem entries; TAB's value is the word "Tabulation", not a tab
 * character.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model.TypeItem

enum class CsvSeparator(
    override val value: String,
    override val code: String,
) : TypeItem {
    SEMICOLON(value = ";", code = "3"),
    TAB(value = "Tabulation", code = "0"),
    COLON(value = ":", code = "1"),
    COMMA(value = ",", code = "2")
}
