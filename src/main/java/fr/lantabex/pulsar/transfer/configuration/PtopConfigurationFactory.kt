/*
 * Wires a PtoPConfigurationPresenterImpl for Koin and exposes it through the
 * PtoPConfigurationPresenter interface. It is built from a scheduler, a paylib enrollment use
 * case, a paylib enrollment init manager and a tag manager held in scope.
 */
package fr.lantabex.pulsar.transfer.configuration

import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationPresenter
import fr.lantabex.pulsar.transfer.ui.ptopconfiguration.PtoPConfigurationPresenterImpl
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [PtoPConfigurationPresenterImpl]. */
internal object PtopConfigurationFactory : Lambda<PtoPConfigurationPresenter>(2),
    Function2<Scope, ParametersHolder, PtoPConfigurationPresenter> {

    /**
     * The four collaborators are resolved by type in the order listed. A missing definition for
     * any of them makes Koin throw before construction, and the parameters stay unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PtoPConfigurationPresenter =
        PtoPConfigurationPresenterImpl(
            scheduler = scope.get(),
            paylibEnrollmentUseCase = scope.get(),
            paylibEnrollmentInitManager = scope.get(),
            tagManager = scope.get(),
        )
}
