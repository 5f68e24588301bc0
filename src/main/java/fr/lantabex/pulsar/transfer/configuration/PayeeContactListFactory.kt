package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptoppayeecontactlist.PayeeContactListPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PayeeContactListView

/**
 * Builds the presenter and exposes it only as PayeeContactListView; the call parameters are
 * ignored.
 */
internal object PayeeContactListFactory :
    (Scope, ParametersHolder) -> PayeeContactListView {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayeeContactListView =
        PayeeContactListPresenter(scope.get(), scope.get(), scope.get())
}
