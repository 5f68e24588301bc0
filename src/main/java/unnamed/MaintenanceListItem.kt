package unnamed

import androidx.annotation.StringRes

/**
 * Sealed, so a when over MaintenanceListItem needs no else branch.
 */
sealed interface MaintenanceListItem {
    data class Header(@StringRes val title: Int) : MaintenanceListItem
    data class Message(val message: MaintenanceMessage) : MaintenanceListItem
}
