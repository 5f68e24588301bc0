/*
 * Pairs a mutable code with its label, both non-null strings.
 */
package fr.lantabex.pulsar.sdk.domain.model

data class IdType (
  var code: String,
  var label: String
)
