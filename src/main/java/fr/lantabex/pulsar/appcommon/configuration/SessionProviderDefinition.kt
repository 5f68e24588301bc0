package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SecurPassStatusSource
import unnamed.SecurPassStatusRepository

/**
 * Exposes the SecurPassStatusRepository definition as SecurPassStatusSource instead of constructing
 * a new object.
 */
internal object SessionProviderDefinition : (Scope, ParametersHolder) -> SecurPassStatusSource {

    override fun invoke(scope: Scope, params: ParametersHolder): SecurPassStatusSource =
        scope.get<SecurPassStatusRepository>()
}
