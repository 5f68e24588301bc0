/*
 * Koin definition that builds the enrolment success presenter from four dependencies resolved in
 * the given scope; the parameters holder is never read.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.success.enrolment.EnrolmentPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object EnrolmentViewModelFactory2 : (Scope, ParametersHolder) -> EnrolmentSuccessView {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): EnrolmentSuccessView =
        EnrolmentPresenter(
            scheduler = scope.get(),
            notificationController = scope.get(),
            enrolmentUseCase = scope.get(),
            tagManager = scope.get()
        )
}
