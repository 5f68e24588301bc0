package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.synthesis.account.SynthesisAccountPresenter
import unnamed.BeanDefinition
import unnamed.TransferView

internal object AccountSynthesisFactoryConfigurer : (BeanDefinition<SynthesisAccountPresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<SynthesisAccountPresenter>) {
        // Also binds SynthesisAccountPresenter as TransferView, so that type resolves here.
        factoryOf.secondaryTypes += TransferView::class
    }
}
