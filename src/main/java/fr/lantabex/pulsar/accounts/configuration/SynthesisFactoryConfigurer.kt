/*
 * Appends ReportView to the secondary types of the SynthesisPresenter definition, so ReportView
 * lookups resolve through it.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.synthesis.SynthesisPresenter
import unnamed.ReportView
import org.koin.core.definition.BeanDefinition

internal object SynthesisFactoryConfigurer : (BeanDefinition<SynthesisPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<SynthesisPresenter>) {
        factoryOf.secondaryTypes += ReportView::class
    }
}
