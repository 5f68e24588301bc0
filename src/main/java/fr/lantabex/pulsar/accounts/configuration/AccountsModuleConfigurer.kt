/*
 * Fills a Koin module by calling five accounts registration extensions on it, one after another.
 */
package fr.lantabex.pulsar.accounts.configuration

import org.koin.core.module.Module


internal object AccountsModuleConfigurer : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.accountsUseCases()
        module.accountsPresenters()
        module.accountsViewModels()
        module.accountsRepositories()
        module.accountsSingles()
    }
}
