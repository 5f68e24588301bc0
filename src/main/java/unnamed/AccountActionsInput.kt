/*
 * Parcelable carrier of an account's three identifiers, its family type and string tag pairs.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountActionsInput(
    val accountId: String,
    val accountCoreId: String,
    val accountPfmId: String?,
    val familyType: AccountType,
    val tagArguments: List<Pair<String, String>>,
) : Parcelable
