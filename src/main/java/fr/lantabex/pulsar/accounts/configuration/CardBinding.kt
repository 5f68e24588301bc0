package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.card.CardHeaderPresenter
import unnamed.CardDetailsPresenter
import org.koin.core.definition.BeanDefinition

object CardBinding {
    // Registers the definition under CardDetailsPresenter as well
    fun addBindings(factoryOf: BeanDefinition<CardHeaderPresenter>) {
        // Existing secondary types are preserved, and CardDetailsPresenter joins them rather than
        // replacing them.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + CardDetailsPresenter::class
    }
}
