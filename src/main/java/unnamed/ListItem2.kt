package unnamed

import androidx.annotation.StringRes

/**
 * Sealed, so a when over ListItem needs no else branch.
 */
sealed interface ListItem {
    data class Header(@StringRes val title: Int) : ListItem
    data class Message(val message: MaintenanceMessage) : ListItem
}
