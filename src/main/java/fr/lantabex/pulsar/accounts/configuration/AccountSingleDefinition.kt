package fr.lantabex.pulsar.accounts.configuration

import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import org.koin.core.scope.Scope
import unnamed.AndroidContextHelper
import unnamed.AppConfiguration
import unnamed.BooleanResources
import unnamed.LoginUserManager
import unnamed.SynthesisHelper
import unnamed.ContractAccountsRepository
import unnamed.UserFunctionalPreferencesUseCase
import unnamed.UserSettingRepository
import org.koin.core.parameter.ParametersHolder

object AccountSingleDefinition {
    /**
     * The flag argument is read from the boolean resources of the Android context each time this
     * runs. It therefore reflects resource configuration rather than AppConfiguration.
     */
    fun invoke(scope: Scope, it: ParametersHolder): SynthesisHelper =
            SynthesisHelper(
                    scope.get(AppConfiguration::class, null, null),
                    scope.get(ContractAccountsRepository::class, null, null),
                    scope.get(UserSettingRepository::class, null, null),
                    scope.get(UserFunctionalPreferencesUseCase::class, null, null),
                    scope.get(PromoFeatureUseCase::class, null, null),
                    AndroidContextHelper.androidContext(scope).getResources().getBoolean(BooleanResources.synthesis_flag),
                    scope.get(LoginUserManager::class, null, null)
            )
}
