/*
 * Builds the ForgotCredentialsRequester on the anonymous HalResourceRequest, where the person and
 * synthesis filter repositories use the authenticated one, because it runs without a logged-in
 * user.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.anonymousBapiDatasource
import org.koin.core.scope.Scope
import unnamed.ForgotCredentialsRequester
import unnamed.HalResourceRequest
import unnamed.ResourceRegistry
import unnamed.Router
import org.koin.core.parameter.ParametersHolder

object ForgotCredentialsRequesterDefinition : (Scope, ParametersHolder) -> ForgotCredentialsRequester {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder) = ForgotCredentialsRequester(
        scope.get<ResourceRegistry>(),
        scope.get<Router>(),
        scope.get<HalResourceRequest>(qualifier = anonymousBapiDatasource)
    )
}
