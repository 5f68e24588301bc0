/*
 * Binds SecurPassView4 as a secondary type of the SynthesisCustomizePresenter definition, letting
 * lookups of SecurPassView4 resolve through that definition.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.accounts.ui.synthesis.customize.SynthesisCustomizePresenter
import unnamed.SecurPassView4
import org.koin.core.definition.BeanDefinition

internal object CustomizeFactoryConfigurer : (BeanDefinition<SynthesisCustomizePresenter>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<SynthesisCustomizePresenter>) {
        factoryOf.secondaryTypes += SecurPassView4::class
    }
}
