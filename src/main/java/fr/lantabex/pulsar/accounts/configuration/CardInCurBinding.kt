/*
 * Makes the CardIncurDetailPresenterImpl definition resolvable through the
 * CardIncurDetailPresenter type too.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurDetailPresenter
import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurDetailPresenterImpl
import org.koin.core.definition.BeanDefinition

object CardInCurBinding {
    // Registers the definition under CardIncurDetailPresenter as well
    fun addBindings(factoryOf: BeanDefinition<CardIncurDetailPresenterImpl>) {
        // The new list keeps earlier secondary types and appends this one.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + CardIncurDetailPresenter::class
    }
}
