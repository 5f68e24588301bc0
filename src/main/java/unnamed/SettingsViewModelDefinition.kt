package unnamed

import fr.lantabex.pulsar.securpass.domain.biometric.SecurPassBiometricManager
import fr.lantabex.pulsar.securpass.ui.settings.SettingsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class SettingsViewModelDefinition : Function2<Scope, ParametersHolder, SecurPassSettingsPresenterContract> {

    companion object {
        val INSTANCE = SettingsViewModelDefinition()
    }

    /**
     * SettingsPresenter is exposed as SecurPassSettingsPresenterContract; it needs the biometric manager and close use
     * case alongside SecurPassManager, all resolved from the scope.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): SecurPassSettingsPresenterContract = SettingsPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(SecurPassManager::class, null, null),
        scope.get(SecurPassBiometricManager::class, null, null),
        scope.get(SecurPassCloseUseCase::class, null, null),
        scope.get(AppConfiguration::class, null, null),
        scope.get(AnalyticsTagger::class, null, null),
    )
}
