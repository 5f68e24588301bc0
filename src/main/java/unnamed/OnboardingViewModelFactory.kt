package unnamed

import fr.lantabex.pulsar.securpass.ui.onboarding.SecurPassOnboardingPresenter

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Exposes SecurPassOnboardingPresenter as SecurPassOnBoardingPresenterContract, so callers see only that type's
 * members. Its five dependencies are resolved without qualifiers.
 */
internal object OnboardingViewModelFactory : Lambda<SecurPassOnBoardingPresenterContract>(2),
    Function2<Scope, ParametersHolder, SecurPassOnBoardingPresenterContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurPassOnBoardingPresenterContract {
        return SecurPassOnboardingPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassManager::class, null, null), scope.get(AnalyticsTagger::class, null, null), scope.get(SecurPassTransactionTranslator::class, null, null), scope.get(SecurPassEnrolmentPresenter::class, null, null))
    }
}
