/*
 * Builds a TopicRepositoryFacade from the scope's CachedDigitalParameterRepository and a string
 * read from Android resources through the Koin Android context.
 */
package fr.lantabex.pulsar.accounts.configuration

import org.koin.core.scope.Scope
import unnamed.CachedDigitalParameterRepository
import unnamed.StringRes
import unnamed.TopicRepositoryFacade
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object AccountsResourcesSingleDefinition : (Scope, ParametersHolder) -> TopicRepositoryFacade {
    override fun invoke(scope: Scope,
                        parametersHolder: ParametersHolder): TopicRepositoryFacade {
        val accountsTopicRepository: CachedDigitalParameterRepository = scope.get()
        // Needs an Android context registered in Koin, as androidContext() fails without one; the
        // resource text becomes the facade's second constructor argument.
        val accountsTopicCacheImProfil = scope.androidContext().getString(StringRes.accountsFeatureParameter)
        return TopicRepositoryFacade(
                accountsTopicRepository,
                accountsTopicCacheImProfil)
    }
}
