/*
 * Declares three synthesis levels: augmented, classic and degraded.
 */
package fr.lantabex.pulsar.sdk.domain.model

enum class SynthesisType {
    AUGMENTED,
    CLASSIC,
    DEGRADED
}
