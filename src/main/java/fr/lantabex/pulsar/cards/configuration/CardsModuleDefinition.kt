/*
 * Fills a Koin module with the cards feature's bindings by calling a fixed series of ModuleLoaders
 * helpers on it, then registering the alert storage singleton.
 */
package fr.lantabex.pulsar.cards.configuration

import unnamed.CardAlertStorage
import org.koin.core.module.Module

internal object CardsModuleDefinition : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Every loader receives the same module instance, so all their definitions end up in one
        // module.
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

        // Using single means one shared CardAlertStorage per Koin container, built by
        // CardPreferencesDefinition when it is first requested.
        module.single<CardAlertStorage>(definition = CardPreferencesDefinition)
    }
}
