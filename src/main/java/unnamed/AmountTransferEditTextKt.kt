package unnamed

import android.os.Handler
import android.os.Looper
import fr.lantabex.pulsar.sdk.utils.extension.android.showKeyboard
import fr.lantabex.pulsar.transfer.ui.widget.edittext.AmountTransferEditTextLayout

/**
 * Focuses the amount field and shows the keyboard after a short delay.
 */
fun AmountTransferEditTextLayout.focusAndShowKeyboard() {
    // Posted to the main looper with a 200 ms delay, so the call returns before the field gains
    // focus.
    Handler(Looper.getMainLooper()).postDelayed({
        this@focusAndShowKeyboard.transferAmountEditText.requestFocus()
        this@focusAndShowKeyboard.context.showKeyboard(this@focusAndShowKeyboard.transferAmountEditText, 1)

    }, 200)
}
