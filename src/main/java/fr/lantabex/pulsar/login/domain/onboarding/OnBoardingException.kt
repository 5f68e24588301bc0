/*
 * Declares an internal exception type that takes no arguments and sets no message or cause of its
 * own.
 */
package fr.lantabex.pulsar.login.domain.onboarding

internal class OnBoardingException: Exception()
