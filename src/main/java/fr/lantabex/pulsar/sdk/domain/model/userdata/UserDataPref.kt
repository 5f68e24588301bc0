/*
 * Holds a mutable map of string keys to string values, empty by default.
 */
package fr.lantabex.pulsar.sdk.domain.model.userdata

data class UserDataPref(
    var features: Map<String, String> = emptyMap()
)
