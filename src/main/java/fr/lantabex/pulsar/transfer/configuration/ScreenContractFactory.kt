package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.ScreenContract3
import unnamed.ScreenContractPresenter
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [ScreenContractPresenter]. */
internal object ScreenContractFactory : Lambda<ScreenContract3>(2),
    Function2<Scope, ParametersHolder, ScreenContract3> {

    /**
     * Returned as ScreenContract3, the revolving credit summary contract. All five collaborators, including contactMediaView, must be
     * registered in scope, or Koin throws while building.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenContract3 =
        ScreenContractPresenter(
            schedulerProvider = scope.get(),
            transferCreationUseCase = scope.get(),
            analyticsTagger = scope.get(),
            configuration = scope.get(),
            contactMediaView = scope.get()
        )
}
