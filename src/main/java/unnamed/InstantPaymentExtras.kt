package unnamed

import android.content.Intent

/**
 * The debit account (and whether it is a euro account) with which a transfer screen opens the
 * instant payment directly.
 */
object InstantPaymentExtras {
    const val DEBIT_ACCOUNT_ID = "TRANSFER_INTENT_INSTANT_PAYMENT_DEBIT_ACCOUNT_ID"
    const val IS_EURO = "TRANSFER_INTENT_INSTANT_PAYMENT_IS_EURO"

    fun readInstantPaymentDebitAccountId(intent: Intent): String = intent.getStringExtra(DEBIT_ACCOUNT_ID).orEmpty()

    fun readInstantPaymentIsEuro(intent: Intent): Boolean = intent.getBooleanExtra(IS_EURO, false)
}
