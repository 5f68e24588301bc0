package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SecurPassRepository3
import unnamed.SecurPassStatusRepository

/**
 * Exposes the SecurPassStatusRepository definition as SecurPassRepository3 instead of constructing
 * a new object.
 */
internal object SessionProviderDefinition : (Scope, ParametersHolder) -> SecurPassRepository3 {

    override fun invoke(scope: Scope, params: ParametersHolder): SecurPassRepository3 =
        scope.get<SecurPassStatusRepository>()
}
