/*
 * Lists three outcomes a dialog can lead to: closing, transactions or more information.
 */
package unnamed

enum class DialogAction {
    CLOSE_DIALOG,
    GO_TO_TRANSACTIONS,
    GO_TO_MORE_INFORMATION
}
