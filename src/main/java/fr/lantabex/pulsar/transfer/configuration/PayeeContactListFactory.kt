package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptoppayeecontactlist.PayeeContactListPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.TransferPtoPPayeeContactListPresenter

/**
 * Builds the presenter and exposes it only as TransferPtoPPayeeContactListPresenter; the call parameters are
 * ignored.
 */
internal object PayeeContactListFactory :
    (Scope, ParametersHolder) -> TransferPtoPPayeeContactListPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferPtoPPayeeContactListPresenter =
        PayeeContactListPresenter(scope.get(), scope.get(), scope.get())
}
