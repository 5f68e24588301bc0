/*
 * Koin definition that assembles a TransferPresenter from five unqualified lookups in the calling
 * scope, leaving the incoming ParametersHolder unused.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.transfer.TransferPresenter

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/**
 * Exposes TransferPresenter as SecurPassTransferPresenterContract. Its PhoneStatePermissionChecker is the singleton
 * registered in SecurPassKoinModule.
 */
internal object TransferViewModelFactory : Lambda<SecurPassTransferPresenterContract>(2),
    Function2<Scope, ParametersHolder, SecurPassTransferPresenterContract> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurPassTransferPresenterContract {
        // Arguments are positional, in the order scheduler, manager, permission checker,
        // analytics, enrolment presenter; if any of these types lacks an unqualified binding, Koin
        // throws during this call.
        return TransferPresenter(scope.get(SchedulerProvider::class, null, null), scope.get(SecurPassManager::class, null, null), scope.get(PhoneStatePermissionChecker::class, null, null), scope.get(AnalyticsTagger::class, null, null), scope.get(SecurPassEnrolmentPresenter::class, null, null))
    }
}
