package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile

/**
 * View contract bound to PaymentSettingsView that displays a modification limit profile.
 */
interface ModificationLimitView : PresenterHolder<PaymentSettingsView> {

    fun showModificationLimits(limitProfile: ModificationLimitProfile)

    /** No new permanent profile came with the modification event. */
    fun showGenericError()
}
