package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the global card remittance screen opens on: the account (PFM id), the remittance
 * instruction and the transaction it was reached from.
 */
@Parcelize
data class GlobalCardRemittanceInput(
    val accountPfmId: String,
    val instructionId: String,
    val transactionId: Int,
) : Parcelable
