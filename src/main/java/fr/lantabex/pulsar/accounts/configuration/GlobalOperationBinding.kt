/*
 * Adds GlobalCardPaymentPresenterContract to the types under which the GlobalCardPaymentPresenter
 * definition can be resolved.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.product.globaloperation.GlobalCardPaymentPresenter
import unnamed.GlobalCardPaymentPresenterContract
import org.koin.core.definition.BeanDefinition

object GlobalOperationBinding {
    // Registers the definition under GlobalCardPaymentPresenterContract as well
    fun addBindings(factoryOf: BeanDefinition<GlobalCardPaymentPresenter>) {
        // Existing secondary types are kept, and the contract is appended to them.
        factoryOf.secondaryTypes = factoryOf.secondaryTypes + GlobalCardPaymentPresenterContract::class
    }
}
