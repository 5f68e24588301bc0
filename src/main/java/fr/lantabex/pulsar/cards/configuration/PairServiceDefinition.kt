package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.BlockingReasonPresenterContract
import unnamed.ScheduledUseCaseTask
import org.koin.core.parameter.ParametersHolder

/**
 * Declared as BlockingReasonPresenterContract but built as ScheduledUseCaseTask, so callers see only the callback
 * type.
 */
internal object PairServiceDefinition : (Scope, ParametersHolder) -> BlockingReasonPresenterContract {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BlockingReasonPresenterContract =
        ScheduledUseCaseTask(
            scope.get(),
            scope.get()
        )
}
