package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.ContentCallback
import unnamed.ScheduledUseCaseTask
import org.koin.core.parameter.ParametersHolder

/**
 * Declared as ContentCallback but built as ScheduledUseCaseTask, so callers see only the callback
 * type.
 */
internal object PairServiceDefinition : (Scope, ParametersHolder) -> ContentCallback {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentCallback =
        ScheduledUseCaseTask(
            scope.get(),
            scope.get()
        )
}
