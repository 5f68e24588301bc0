package fr.lantabex.pulsar.appcommon.configuration

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.SecurPassRepository
import unnamed.SecurPassStatusRepository

/**
 * Exposes the SecurPassStatusRepository definition as SecurPassRepository instead of constructing
 * a new object.
 */
internal object SessionProviderDefinition : (Scope, ParametersHolder) -> SecurPassRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): SecurPassRepository =
        scope.get<SecurPassStatusRepository>()
}
