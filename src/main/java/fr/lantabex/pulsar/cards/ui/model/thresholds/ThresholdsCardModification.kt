/*
 * Holds a card threshold change with its amounts kept as strings, and is Serializable for Java
 * object serialization.
 */
package fr.lantabex.pulsar.cards.ui.model.thresholds

import java.io.Serializable

data class ThresholdsCardModification(
    val cardId: String,
    val permanentCode: String,
    val paymentAmount: String,
    val withdrawalAmount: String,
    val hasDerogatoryThresholds: Boolean
) : Serializable
