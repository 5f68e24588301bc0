/*
 * Builds the accounts synthesis provider. Six collaborators are resolved from the Koin scope with
 * no qualifier and no parameters, and a boolean flag is read from the app resources. The arguments
 * follow the constructor order, which puts the flag sixth, between the promo use case and the
 * session manager.
 */
package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.BooleanResources
import unnamed.UserSessionManager
import unnamed.AccountsSynthesisProvider
import unnamed.ContractAccountsRepository
import unnamed.UserPreferencesManager
import unnamed.UserSettingRepository
import org.koin.core.parameter.ParametersHolder

object AccountSingleDefinition {
    /**
     * Resolution parameters are ignored here.
     */
    fun invoke(scope: Scope, it: ParametersHolder): AccountsSynthesisProvider =
            AccountsSynthesisProvider(
                    scope.get(AppConfiguration::class, null, null),
                    scope.get(ContractAccountsRepository::class, null, null),
                    scope.get(UserSettingRepository::class, null, null),
                    scope.get(UserPreferencesManager::class, null, null),
                    scope.get(PromoFeatureUseCase::class, null, null),
                    scope.androidContext().getResources().getBoolean(BooleanResources.synthesis_flag),
                    scope.get(UserSessionManager::class, null, null)
            )
}
