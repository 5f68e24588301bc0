package unnamed

import android.content.Intent

/**
 * Reads the extras the transfer screens are opened with (see launchTransfer and TransferNavigator).
 */
object TransferIntentReader {

    /** The account the screen opens with, empty when none was given. */
    fun readString(intent: Intent): String = intent.getStringExtra("TRANSFER_INTENT_CREATION_ACCOUNT_ID").orEmpty()

    /** Whether that account is the debtor of the transfer. */
    fun readBoolean(intent: Intent): Boolean = intent.getBooleanExtra("TRANSFER_INTENT_CREATION_ACCOUNT_IS_DEBTOR", false)

    /** Whether the eligible accounts list picks the Paylib enrollment account. */
    fun enrollmentModeExtraOf(intent: Intent): Boolean =
        intent.getBooleanExtra("TRANSFER_INTENT_PTOP_ACCOUNT_ELIGIBLE_LIST_IS_ENROLLMENT", false)

    /** Whether the screen that sent [intent] goes on to a Paylib transfer once enrolled. */
    fun isPtoP(intent: Intent): Boolean = intent.getBooleanExtra("TRANSFER_INTENT_PTOP_MAKE_TRANSFER_AFTER_ENROLLMENT", false)
}
