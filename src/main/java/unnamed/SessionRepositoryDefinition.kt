package unnamed

import android.content.Context
import org.koin.core.scope.Scope

/**
 * The onboarding checker depends on the ReinstallFlow binding plus configuration and Context.
 */
object SessionRepositoryDefinition : Function2<Scope, qf6, SecurPassOnBoardingChecker> {
    override fun invoke(
        scope: Scope,
        parameters: qf6
    ) = SecurPassOnBoardingChecker(
        scope.get(AppConfiguration::class, null, null),
        scope.get(ReinstallFlow::class, null, null),
        scope.get(Context::class, null, null)
    )
}
