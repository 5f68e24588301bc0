/*
 * Koin factory that answers TransferHistoryView2 requests with a ContactAdvisorPresenter.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.TransferHistoryView2
import fr.lantabex.pulsar.login.ui.login.contactAdvisor.ContactAdvisorPresenter
import org.koin.core.parameter.ParametersHolder

internal object ContactAdvisorDefinition : (Scope, ParametersHolder) -> TransferHistoryView2 {
    /**
     * Both constructor arguments are resolved positionally by inferred type, so reordering the
     * presenter's parameters changes which types get looked up.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ContactAdvisorPresenter(
        scope.get(),
        scope.get()
    )
}
