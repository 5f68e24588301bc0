/*
 * Builds a SecurPassNotificationPresenter, exposed as NotificationOnboardingPresenterContract,
 * from four scoped dependencies and one Boolean passed in at resolution time.
 */
package unnamed

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class FlaggedFactoryDefinition : Function2<Scope, ParametersHolder, NotificationOnboardingPresenterContract> {

    companion object {
        val INSTANCE = FlaggedFactoryDefinition()
    }

    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): NotificationOnboardingPresenterContract {
        // This value is read from position 0 of params, so the caller must supply it; it is passed
        // fourth, after SecurPassOnboarding.
        val flag: Boolean = params.elementAt(0, Boolean::class)
        return SecurPassNotificationPresenter(
            scope.get(SchedulerProvider::class, null, null),
            scope.get(NotificationSettingsHelper::class, null, null),
            scope.get(SecurPassOnboarding::class, null, null),
            flag,
            scope.get(AnalyticsTagger::class, null, null),
        )
    }
}
