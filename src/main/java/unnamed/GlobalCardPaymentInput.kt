/*
 * Holds card-payment identifiers and an active flag; @Parcelize generates the Parcelable code so
 * it fits in Android bundles.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlobalCardPaymentInput(
    val accountPfmId: String,
    val panId: String,
    val instructionId: String,
    val transactionId: Int,
    val isCardActive: Boolean,
) : Parcelable
