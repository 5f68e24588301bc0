package fr.lantabex.pulsar.transfer.configuration

import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import unnamed.TransferCreationView
import unnamed.TransferCreationViewImpl
import org.koin.core.parameter.ParametersHolder

/** Koin factory definition building a [TransferCreationViewImpl]. */
internal object TransferCreationViewFactory : Lambda<TransferCreationView>(2),
    Function2<Scope, ParametersHolder, TransferCreationView> {

    /**
     * Builds the implementation but exposes only TransferCreationView. The scheduler, use case and
     * tagger come from scope, while parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TransferCreationView =
        TransferCreationViewImpl(
            schedulerProvider = scope.get(),
            transferCreationUseCase = scope.get(),
            analyticsTagger = scope.get()
        )
}
