/*
 * Builds an OnboardingInterstitialTrigger for Koin from the scope's interstitial manager and
 * configuration. Call-time parameters are ignored, and a missing definition makes scope.get()
 * throw.
 */
package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingInterstitialTrigger
import org.koin.core.parameter.ParametersHolder

internal val accountRepositoryDefinition: (Scope, ParametersHolder) -> OnboardingInterstitialTrigger =
    { scope, _ ->
        OnboardingInterstitialTrigger(
            interstitialManager = scope.get(),
            pulsarConf = scope.get()
        )
    }
