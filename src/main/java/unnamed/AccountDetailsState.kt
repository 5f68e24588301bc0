/*
 * Holds account information, an optional header balance and the tabs shown for one account screen.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.AccountDestination

internal data class AccountDetailsState(
        val information: AccountInformation,
        val balance: HeaderBalance?,
        val tabs: List<AccountDestination>
) : UiResult
