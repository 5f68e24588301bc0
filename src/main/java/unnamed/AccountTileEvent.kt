package unnamed

import android.app.Activity
import io.reactivex.rxjava3.core.Single

/**
 * The callback receives the result wrapped in Single, not a bare AccountInfo.
 */
data class AccountTileEvent(
    val cardId: String,
    val callback: (Single<AccountInfo>) -> Unit
) : UiEvent {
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
