/*
 * Returns one of two presenters, both typed as SecurPassFriendlyNamePresenterContract, according
 * to a FriendlyNameProcessType argument. The two share the scheduler provider and analytics tagger
 * and differ only in the middle dependency.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.settings.friendlyName.EnrolmentNamePresenter
import fr.lantabex.pulsar.securpass.ui.settings.friendlyName.UpdateNamePresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class FriendlyNameDefinition : Function2<Scope, ParametersHolder, SecurPassFriendlyNamePresenterContract> {

    companion object {
        val INSTANCE = FriendlyNameDefinition()
    }

    /**
     * The FriendlyNameProcessType at position 0 of params picks the presenter.
     */
    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): SecurPassFriendlyNamePresenterContract = when (params.elementAt<FriendlyNameProcessType>(0, FriendlyNameProcessType::class)) {
        // ENROLMENT gets the enrolment presenter as its middle dependency. Every other process
        // type, including any value added later, falls to the else branch and gets
        // UpdateNamePresenter with UpdateFriendlyNameUseCase.
        FriendlyNameProcessType.ENROLMENT -> EnrolmentNamePresenter(
            scope.get(SchedulerProvider::class, null, null),
            scope.get(SecurPassEnrolmentPresenter::class, null, null),
            scope.get(AnalyticsTagger::class, null, null),
        )
        else -> UpdateNamePresenter(
            scope.get(SchedulerProvider::class, null, null),
            scope.get(UpdateFriendlyNameUseCase::class, null, null),
            scope.get(AnalyticsTagger::class, null, null),
        )
    }
}
