/*
 * Screen callbacks for an insurance context: show proposition details, follow a navigation action,
 * or go back.
 */
package unnamed

import fr.lantabex.pulsar.insurancesblue.ui.context.InsurancesBlueContextView

interface InsuranceContextView : BaseView<InsurancesBlueContextView> {
    fun showInsuranceDetails(propositionId : String?, isSharedProduct: Boolean, isNewsPackaging: Boolean)
    fun showInsuranceAction(action: NavigationKey?)
    fun goBack()
}
