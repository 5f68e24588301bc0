package unnamed

import android.content.Intent

/**
 * The error the instant payment screen shows when it opens, and whether it follows a failed payment.
 */
object InstantPaymentIntentExtras {
    const val ERROR_TO_DISPLAY = "TRANSFER_INTENT_INSTANT_PAYMENT_ERROR"
    const val PAYMENT_FAILURE = "TRANSFER_INTENT_INSTANT_PAYMENT_FAILURE"

    fun getErrorToDisplay(intent: Intent): String = intent.getStringExtra(ERROR_TO_DISPLAY).orEmpty()

    fun isPaymentFailure(intent: Intent): Boolean = intent.getBooleanExtra(PAYMENT_FAILURE, false)
}
