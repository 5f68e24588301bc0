package unnamed

import fr.lantabex.pulsar.securpass.ui.transfer.TransferPresenter

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Exposes TransferPresenter as ListView3. Its PhoneStatePermissionChecker is the singleton
 * registered in SecurPassKoinModule.
 */
internal object TransferViewModelFactory : Lambda<ListView3>(2),
    Function2<Scope, ParametersHolder, ListView3> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListView3 {
        return TransferPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassManager::class, null, null), scope.get(PhoneStatePermissionChecker::class, null, null), scope.get(AnalyticsTagger::class, null, null), scope.get(SecurPassEnrolmentPresenter::class, null, null))
    }
}
