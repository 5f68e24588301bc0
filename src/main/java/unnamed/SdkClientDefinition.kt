/*
 * Koin factory, internal to its module, that assembles SdkClientImpl as the AuthenticatorRegistry.
 * It builds a fresh SdkGateway from seven bindings and a fresh SecurPassRepository from the
 * scheduler and Context, then passes in Context and device info.
 */
package unnamed

import android.app.Application
import android.content.Context
import fr.lantabex.pulsar.securpass.data.sdk.SdkGateway
import morpho.ccmid.android.sdk.service.ICcmidTerminalService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object SdkClientDefinition : Function2<Scope, ParametersHolder, AuthenticatorRegistry> {
    /**
     * SchedulerProvider and Context are each requested twice here. Whether both requests yield the
     * same instance depends on how those types are registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ) = SdkClientImpl(
        SdkGateway(
            scope.get(Application::class, null, null),
            scope.get(ICcmidTerminalService::class, null, null),
            scope.get(ActivationQrDecoder::class, null, null),
            scope.get(TerminalIdVerifier::class, null, null),
            scope.get(KeyringService::class, null, null),
            scope.get(ResourceRegistry::class, null, null),
            scope.get(SchedulerProvider::class, null, null)
        ),
        SecurPassRepository(
            scope.get(SchedulerProvider::class, null, null),
            scope.get(Context::class, null, null)
        ),
        scope.get(Context::class, null, null),
        scope.get(DeviceInfoProvider::class, null, null)
    )
}
