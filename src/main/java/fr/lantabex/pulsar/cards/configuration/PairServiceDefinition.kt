package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.ContentCallback
import unnamed.ScheduledUseCaseTask
import unnamed.qf6

/**
 * Declared as ContentCallback but built as ScheduledUseCaseTask, so callers see only the callback
 * type.
 */
internal object PairServiceDefinition : (Scope, qf6) -> ContentCallback {

    override fun invoke(scope: Scope, parameters: qf6): ContentCallback =
        ScheduledUseCaseTask(
            schedulerProvider = scope.get(),
            viewModel = scope.get()
        )
}
