/*
 * Parcelable pair of coreId and subFamilyType, with its parceling generated by @Parcelize.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoanInput(
    val coreId: String,
    val subFamilyType: AccountSubFamilyType
) : Parcelable
