package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.card.CardHeaderPresenter
import unnamed.CardHeaderContract
import org.koin.core.definition.BeanDefinition

object CardBinding {
    // Registers the definition under CardHeaderContract as well: CardDetailsActivity injects it
    fun addBindings(factoryOf: BeanDefinition<CardHeaderPresenter>) {
        // Existing secondary types are preserved, and CardHeaderContract joins them rather than
        // replacing them.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + CardHeaderContract::class
    }
}
