/*
 * Supplies a Koin definition lambda that builds the eligible-accounts presenter and hands it out
 * typed only as NotificationView.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptopaccounteligiblelist.AccountEligibleListPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.NotificationView

internal object AccountEligibleListFactory : (Scope, ParametersHolder) -> NotificationView {
    /**
     * Call parameters go unused, and each of the four constructor arguments is looked up in the
     * scope by its declared type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationView =
        AccountEligibleListPresenter(scope.get(), scope.get(), scope.get(), scope.get())
}
