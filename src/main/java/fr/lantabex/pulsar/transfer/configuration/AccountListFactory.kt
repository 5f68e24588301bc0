/*
 * Builds a TransferAccountListPresenter for Koin and returns it under the AccountListPresenter
 * type, with its scheduler, use case and tag manager taken from scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.common.accountlist.AccountListPresenter
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferAccountListPresenter
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferAccountListPresenter]. */
internal object AccountListFactory : Lambda<AccountListPresenter>(2),
    Function2<Scope, ParametersHolder, AccountListPresenter> {

    /**
     * A fresh presenter comes back on every call. The function's declared result is the
     * AccountListPresenter type rather than the implementation, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountListPresenter =
        TransferAccountListPresenter(
            scheduler = scope.get(),
            transferCreationUseCase = scope.get(),
            tagManager = scope.get()
        )
}
