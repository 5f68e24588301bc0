package fr.lantabex.pulsar.accounts.configuration

import unnamed.BeanDefinition
import unnamed.OnboardingPageTracker
import unnamed.OnboardingTracker

internal object OnboardingPageTrackerFactoryConfigurer : (BeanDefinition<OnboardingPageTracker>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<OnboardingPageTracker>) {
        // Makes OnboardingTracker requests receive the OnboardingPageTracker from this definition.
        factoryOf.secondaryTypes += OnboardingTracker::class
    }
}
