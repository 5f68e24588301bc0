/*
 * Binds the SynthesisAccountPresenter definition to TransferView as a secondary type, so requests
 * for TransferView are served by that definition while its earlier bindings stay.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.synthesis.account.SynthesisAccountPresenter
import unnamed.TransferView
import org.koin.core.definition.BeanDefinition

internal object AccountSynthesisFactoryConfigurer : (BeanDefinition<SynthesisAccountPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<SynthesisAccountPresenter>) {
        factoryOf.secondaryTypes += TransferView::class
    }
}
