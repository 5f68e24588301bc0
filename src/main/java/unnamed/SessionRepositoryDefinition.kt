/*
 * Koin factory that builds a SecurPassOnBoardingChecker from configuration, the ReinstallFlow
 * binding and Context. AuthProviderDefinition is a factory that yields such a ReinstallFlow.
 */
package unnamed

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionRepositoryDefinition : Function2<Scope, ParametersHolder, SecurPassOnBoardingChecker> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SecurPassOnBoardingChecker(
        scope.get(AppConfiguration::class, null, null),
        scope.get(ReinstallFlow::class, null, null),
        scope.get(Context::class, null, null)
    )
}
