package unnamed

import android.app.Activity

/**
 * The callback receives the result wrapped in ok8, not a bare AccountInfo.
 */
data class AccountTileEvent(
    val cardId: String,
    val callback: (ok8<AccountInfo>) -> Unit
) : TileEvent {
    /**
     * Only number is required. Owner name, label and card icon may be null.
     */
    data class AccountInfo(
        val ownerName: String?,
        val label: String?,
        val number: String,
        val cardTypeIcon: Int?,
        val openAccountActivity: (Activity) -> Unit
    )
}
