package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A synthesis tab handed to the custom tabs screens for edition: its id, the label the user gave
 * it, what kind of tab it is (only CUSTOM tabs are fully editable, STATIC ones not at all) and the
 * ids of the accounts it holds.
 */
@Parcelize
data class EditedTab(
    val id: String,
    val label: String,
    val type: ViewFilterKind,
    val accountIds: List<String>,
) : Parcelable
