package unnamed

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager

import fr.lantabex.pulsar.securpass.ui.biometric.reset.BiometricResetPresenter

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Builds a BiometricResetPresenter but exposes it as Dispose. The biometric manager it
 * receives is the shared root singleton.
 */
internal object BiometricResetViewModelFactory : Lambda<Dispose>(2),
    Function2<Scope, ParametersHolder, Dispose> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Dispose {
        return BiometricResetPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassOnboarding::class, null, null), scope.get(SecurPassBiometricManager::class, null, null), scope.get(SecurPassManager::class, null, null))
    }
}
