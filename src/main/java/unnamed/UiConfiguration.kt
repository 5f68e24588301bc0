package unnamed

import androidx.annotation.StringRes

/**
 * What a payee list screen shows and where it leads: its title, search hint and new payee button
 * text, the title of the new payee sheet ([flags]), the loading message ([step]), the screen a new
 * payee is entered on ([navigationKey]) and the screen a payee opens on ([messageNavigationKey]).
 */
data class UiConfiguration(
    @StringRes val titleRes: Int,
    @StringRes val queryHintRes: Int,
    @StringRes val buttonRes: Int,
    @StringRes val flags: Int,
    @StringRes val step: Int,
    val navigationKey: NavigationKey,
    val messageNavigationKey: NavigationKey
)
