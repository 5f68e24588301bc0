/*
 * Appends CompanyMandatesFilterView to the secondary types of the DirectDebitPresenter definition,
 * so that type resolves through it.
 */
package fr.lantabex.pulsar.accounts.configuration

import unnamed.CompanyMandatesFilterView
import unnamed.DirectDebitPresenter
import org.koin.core.definition.BeanDefinition

internal object DirectDebitFactoryConfigurer : (BeanDefinition<DirectDebitPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<DirectDebitPresenter>) {
        factoryOf.secondaryTypes += CompanyMandatesFilterView::class
    }
}
