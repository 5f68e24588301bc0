package fr.lantabex.pulsar.accounts.ui.product.account.historydownload.model

/**
 * An option of the history download (file type, date format, separators, operation type): shown
 * by its value, sent to the server by its code.
 */
interface TypeItem {
    val value: String?
    val code: String?
}
