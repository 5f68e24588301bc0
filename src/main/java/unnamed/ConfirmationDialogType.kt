/*
 * Pairs each confirmation dialog kind with three string resources: the screen title, the dialog
 * title and the message.
 */
package unnamed

import androidx.annotation.StringRes

enum class ConfirmationDialogType(@StringRes val screenTitle: Int, @StringRes val title: Int, @StringRes val message: Int) {
    CONFIRM_RECEIPT(R.string.confirm_receipt_screen_title, R.string.confirm_receipt_title, R.string.confirm_receipt_message),
    ELECTRONIC_SIGN(R.string.electronic_sign_screen_title, R.string.electronic_sign_title, R.string.electronic_sign_message)
}
