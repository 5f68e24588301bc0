package fr.lantabex.pulsar.login.configuration

import org.koin.core.scope.Scope
import unnamed.OnboardingInterstitialTrigger
import unnamed.qf6

/**
 * Parameters are ignored. The notification manager and app configuration both resolve from the
 * scope.
 */
internal val accountRepositoryDefinition: (Scope, qf6) -> OnboardingInterstitialTrigger =
    { scope, _ ->
        OnboardingInterstitialTrigger(
            notificationManager = scope.get(),
            appConfiguration = scope.get()
        )
    }
