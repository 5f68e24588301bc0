package fr.lantabex.pulsar.login.configuration

import unnamed.DiModule

/**
 * Registers every login-area module on the given DiModule, calling each loader in the order
 * listed.
 */
internal object LoginModule : (DiModule) -> Unit {
    override fun invoke(module: DiModule) {
        module.defineModules()
    }

    private fun DiModule.defineModules() {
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
