/*
 * Two dialog kinds, each bundling the resource ids for its title, its description and its confirm
 * button text.
 */
package unnamed

@Suppress("MagicNumber")
enum class ConfirmationDialogType2(val title: Int, val description: Int, val confirm: Int) {
    TRANSFER(StringIds.transferDialogTitle, StringIds.transferDialogDescription, StringIds.transferDialogConfirm),
    REINSTALL(StringIds.reinstallDialogTitle, StringIds.reinstallDialogDescription, StringIds.reinstallDialogConfirm)
}
