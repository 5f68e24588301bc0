package unnamed

import fr.lantabex.pulsar.securpass.ui.onboarding.SecurPassOnboardingPresenter

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Exposes SecurPassOnboardingPresenter as BankingActionListener, so callers see only that type's
 * members. Its five dependencies are resolved without qualifiers.
 */
internal object OnboardingViewModelFactory : Lambda<BankingActionListener>(2),
    Function2<Scope, ParametersHolder, BankingActionListener> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BankingActionListener {
        return SecurPassOnboardingPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassManager::class, null, null), scope.get(AnalyticsTagger::class, null, null), scope.get(SecurPassTransactionTranslator::class, null, null), scope.get(SecurPassEnrolmentPresenter::class, null, null))
    }
}
