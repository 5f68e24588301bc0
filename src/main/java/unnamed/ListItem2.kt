package unnamed

import androidx.annotation.StringRes

/**
 * Sealed, so a when over ListItem2 needs no else branch.
 */
sealed interface ListItem2 {
    data class Header(@StringRes val title: Int) : ListItem2
    data class Message(val message: MaintenanceMessage) : ListItem2
}
