package fr.lantabex.pulsar.cards.configuration

import org.koin.core.scope.Scope
import unnamed.CardMenuBuilder
import unnamed.qf6

/**
 * Builds CardMenuBuilder from five scope dependencies; Koin throws at resolution if any of them
 * has no definition.
 */
internal object CardServiceDefinition : (Scope, qf6) -> CardMenuBuilder {

    override fun invoke(scope: Scope, parameters: qf6): CardMenuBuilder =
        CardMenuBuilder(
            cardUseCase = scope.get(),
            configuration = scope.get(),
            appBuildInfo = scope.get(),
            fraudAlertManager = scope.get(),
            cardAlertStorage = scope.get()
        )
}
