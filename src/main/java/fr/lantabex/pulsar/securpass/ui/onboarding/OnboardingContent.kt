/*
 * Closed set of onboarding items: a title, a body text, or nothing.
 */
package fr.lantabex.pulsar.securpass.ui.onboarding

sealed interface OnboardingContent {

    data class Title(val value: String) : OnboardingContent

    data class Text(val value: String) : OnboardingContent

    object Empty : OnboardingContent
}
