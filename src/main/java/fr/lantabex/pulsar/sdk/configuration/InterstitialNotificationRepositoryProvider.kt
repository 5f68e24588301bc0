/*
 * Builds an InterstitialNotificationRepository from the scope's InterstitialRepository2 and
 * AppConfiguration, plus a String value.
 */
package fr.lantabex.pulsar.sdk.configuration

import unnamed.platformName
import org.koin.core.scope.Scope
import unnamed.AppConfiguration
import unnamed.InterstitialNotificationRepository
import unnamed.InterstitialRepository2
import org.koin.core.parameter.ParametersHolder

private object InterstitialNotificationRepositoryProvider : Function2<Scope, ParametersHolder, InterstitialNotificationRepository> {
    /**
     * The String is resolved by type plus the platformName qualifier. An unqualified String lookup
     * would match a different definition or none, so the qualifier must stay.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): InterstitialNotificationRepository = InterstitialNotificationRepository(
        scope.get(InterstitialRepository2::class, null, null) as InterstitialRepository2,
        scope.get(AppConfiguration::class, null, null) as AppConfiguration,
        scope.get(String::class, platformName, null) as String,
    )
}
