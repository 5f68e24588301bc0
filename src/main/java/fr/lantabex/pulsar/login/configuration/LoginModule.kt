/*
 * Exposes the login Koin module, whose declarations come from a fixed sequence of loaders on
 * LoginConfigurationModule.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The LoginModule object itself serves as the module declaration lambda.
 */
val loginModule: Module = module(moduleDeclaration = LoginModule)

internal object LoginModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.defineModules()
    }

    private fun Module.defineModules() {
        // Each loader runs as an extension on this Module, in the order listed, with
        // LoginConfigurationModule as the receiver.
        with(LoginConfigurationModule) {
            loadQuickBalanceModule()
            loadCacheModule()
            loadSessionModule()
            loadHomeModule()
            loadAuthModule()
            loadOnboardingModule()
            loadSecurityModule()
            loadMiaModule()
            loadForgotCredentialsModule()
            loadTransferModule()
        }
    }
}
