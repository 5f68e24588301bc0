package unnamed

import org.koin.core.scope.Scope

/**
 * The QR decoder depends on the activation code formatter binding.
 */
object DeviceIdentityDefinition : Function2<Scope, qf6, ActivationQrDecoder> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = ActivationQrDecoder(
        scope.get(ActivationCodeFormatter::class, null, null)
    )
}
