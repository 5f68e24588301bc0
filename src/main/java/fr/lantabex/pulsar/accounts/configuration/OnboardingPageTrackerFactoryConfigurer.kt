/*
 * Configures the OnboardingPageTracker definition with one extra bound type; the definition's own
 * type stays primary and earlier secondary types are kept.
 */
package fr.lantabex.pulsar.accounts.configuration

import unnamed.OnboardingPageTracker
import unnamed.AggregationPresenter
import org.koin.core.definition.BeanDefinition

internal object OnboardingPageTrackerFactoryConfigurer : (BeanDefinition<OnboardingPageTracker>) -> Unit {
    override fun invoke(factoryOf: BeanDefinition<OnboardingPageTracker>) {
        // Makes AggregationPresenter requests receive the OnboardingPageTracker from this definition.
        factoryOf.secondaryTypes += AggregationPresenter::class
    }
}
