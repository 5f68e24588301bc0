/*
 * Koin factory that builds an ActivationQrDecoder whose only dependency is the
 * ActivationCodeFormatter binding. It ignores injection parameters.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object DeviceIdentityDefinition : Function2<Scope, ParametersHolder, ActivationQrDecoder> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = ActivationQrDecoder(
        scope.get(ActivationCodeFormatter::class, null, null)
    )
}
