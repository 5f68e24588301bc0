/*
 * Content state holding loaded specification items; toString prints them as Content(items=...).
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.account.specifications.SpecificationItem

internal data class AccountSpecificationsLoaded(val items: List<SpecificationItem>) : ContentState {
    override fun toString(): String = "Content(items=$items)"
}
