/*
 * Pairs a functional preference kind with whether it is enabled.
 */
package fr.lantabex.pulsar.sdk.domain.model

data class UserFunctionalPreferences(val preferenceType: UserFunctionalPreferenceType, val enabled: Boolean)
