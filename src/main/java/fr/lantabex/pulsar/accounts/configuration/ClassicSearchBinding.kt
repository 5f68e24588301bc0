/*
 * Lets the ClassicSearchPresenter definition also be resolved when SearchPresenter is requested.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.search.classic.ClassicSearchPresenter
import fr.lantabex.pulsar.accounts.ui.search.classic.SearchPresenter
import org.koin.core.definition.BeanDefinition

object ClassicSearchBinding {
    // Registers the definition under SearchPresenter as well
    fun addBindings(factoryOf: BeanDefinition<ClassicSearchPresenter>) {
        // The + operator builds a new list that keeps secondary types added before.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + SearchPresenter::class
    }
}
