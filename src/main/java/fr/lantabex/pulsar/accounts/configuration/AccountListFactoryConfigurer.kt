/*
 * Adds ResultListener as a secondary type on the UseCaseObserver bean definition it is applied to.
 */
package fr.lantabex.pulsar.accounts.configuration

import unnamed.ResultListener
import unnamed.UseCaseObserver
import org.koin.core.definition.BeanDefinition

internal object AccountListFactoryConfigurer : (BeanDefinition<UseCaseObserver>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<UseCaseObserver>) {
        factoryOf.secondaryTypes += ResultListener::class
    }
}
