/*
 * Builds a SecurPassManager whose single dependency is the ScreenContract resolved from the scope;
 * runtime parameters are ignored.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class WrapperSingleDefinition : Function2<Scope, ParametersHolder, SecurPassManager> {

    companion object {
        val INSTANCE = WrapperSingleDefinition()
    }

    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SecurPassManager = SecurPassManager(
        scope.get(ScreenContract::class, null, null)
    )
}
