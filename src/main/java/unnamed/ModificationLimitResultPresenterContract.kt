/*
 * Extends BaseView over LimitLoadingView with one operation taking a delivery agency key and a
 * ModificationLimitProfile.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.ModificationLimitProfile

interface ModificationLimitResultPresenterContract : BaseView<LimitLoadingView> {
    fun applyModificationLimit(deliveryAgencyKey: String, modificationLimitProfile: ModificationLimitProfile)
}
