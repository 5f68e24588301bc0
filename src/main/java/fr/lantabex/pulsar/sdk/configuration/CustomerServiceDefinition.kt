package fr.lantabex.pulsar.sdk.configuration

import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.DeepLinkParser
import unnamed.UrlUtils
import unnamed.UserAccountStore
import unnamed.qf6

/**
 * Declares instances of [DeepLinkParser].
 */
internal object CustomerServiceDefinition : (Scope, qf6) -> DeepLinkParser {

    /**
     * All three collaborators are looked up in the scope when the parser is created.
     * AppConfiguration here is the scope's binding.
     */
    override fun invoke(scope: Scope, parameters: qf6): DeepLinkParser =
        DeepLinkParser(
            userAccountStore = scope.get<UserAccountStore>(),
            utils = scope.get<UrlUtils>(),
            configuration = scope.get<AppConfiguration>()
        )
}
