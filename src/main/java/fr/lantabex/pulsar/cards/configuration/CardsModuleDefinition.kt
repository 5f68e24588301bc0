package fr.lantabex.pulsar.cards.configuration

import unnamed.CardAlertStorage
import unnamed.tj5

/**
 * Every loader below gets the same module instance, so all card definitions end up together in the
 * one module passed in.
 */
internal object CardsModuleDefinition : (tj5) -> Unit {

    override fun invoke(module: tj5) {
        ModuleLoaders.pairServiceModule(module)
        ModuleLoaders.cardBalanceServiceModule(module)
        ModuleLoaders.blockingDisclaimerModule(module)
        ModuleLoaders.cardSupportModule(module)
        ModuleLoaders.blockingResultModule(module)
        ModuleLoaders.cardStrategyModule(module)
        ModuleLoaders.orderResultModule(module)
        ModuleLoaders.blockingViewModelModule(module)
        ModuleLoaders.resultSupplierModule(module)
        ModuleLoaders.cardOptionsModule(module)
        ModuleLoaders.cardCoordinatorModule(module)

        // The alert storage is declared here directly, not through a loader, with its own
        // definition object.
        module.single<CardAlertStorage>(definition = CardAlertStorageDefinition)
    }
}
