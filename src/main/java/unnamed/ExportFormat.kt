/*
 * Export file formats, each pairing the TypeItem label and code with the file extension written
 * for that format.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model.TypeItem

enum class ExportFormat(override val value: String, override val code: String, val extension: String) : TypeItem {
    EXCEL("Excel (fichier.csv)", "0", "csv"),
    PDF("PDF", "3", "pdf"),
    MONEY("Money (fichier.ofx)", "1", "ofx"),
    QUICKEN("Quicken (fichier.qif)", "2", "qif"),
}
