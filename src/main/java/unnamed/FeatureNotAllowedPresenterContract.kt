/*
 * Declares the presenter callback that receives a service code and whether it is now activated.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode

internal interface FeatureNotAllowedPresenterContract : BaseView<FeatureNotAllowedView> {
    fun onServiceCodeChanged(serviceCode: UserFunctionServiceCode, activated: Boolean)
}
