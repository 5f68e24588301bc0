package unnamed

import android.os.Bundle

/**
 * How a [NavigationKey] is opened: the intent flags (they replace the intent's own), the extras
 * (put under bundleExtraName when given, else spread into the intent), modal animation, and
 * whether the accounts synthesis is stacked below the destination.
 */
data class NavigationParameters(
    val flags: Int = 0,
    val bundle: Bundle? = null,
    val isModal: Boolean = false,
    val bundleExtraName: String? = null,
    val isAddStack: Boolean = false,
    val closeOnFinish: Boolean = false,
    val forResult: Boolean = false
)
