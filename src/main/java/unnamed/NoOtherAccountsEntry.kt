package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The entry shown alone in an empty other-accounts section; it declares no members of its own.
 */
object NoOtherAccountsEntry : IntradaySettingsItem
