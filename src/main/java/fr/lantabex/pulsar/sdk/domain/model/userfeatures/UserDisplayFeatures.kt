/*
 * Holds a mutable map of string keys to boolean flags, empty by default.
 */
package fr.lantabex.pulsar.sdk.domain.model.userfeatures

data class UserDisplayFeatures(
    var features: Map<String, Boolean> = emptyMap()
)
