/*
 * Builds an OtpSmsPresenter, exposed as OtpSmsContract.Presenter, from the scheduler provider, the
 * enrolment presenter and the analytics tagger, each resolved from the scope by type with no
 * qualifier or parameters.
 */
package unnamed

import fr.lantabex.pulsar.securpass.ui.sms.OtpSmsPresenter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal class SmsViewModelDefinition : Function2<Scope, ParametersHolder, OtpSmsContract.Presenter> {

    companion object {
        val INSTANCE = SmsViewModelDefinition()
    }

    override operator fun invoke(
        scope: Scope, params: ParametersHolder,
    ): OtpSmsContract.Presenter = OtpSmsPresenter(
        scope.get(SchedulerProvider::class, null, null),
        scope.get(SecurPassEnrolmentPresenter::class, null, null),
        scope.get(AnalyticsTagger::class, null, null),
    )
}
