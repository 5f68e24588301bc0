/*
 * Declares three subscription kinds: principal, delegate and unknown.
 */
package fr.lantabex.pulsar.sdk.domain.model

enum class SubscriptionType {
    PRINCIPAL,
    DELEGATE,
    UNKNOWN;
}
