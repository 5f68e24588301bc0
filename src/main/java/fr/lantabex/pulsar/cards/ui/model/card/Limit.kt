/*
 * A serializable limit for one transaction type code, with its amount, period values and optional
 * usage.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import java.io.Serializable
import unnamed.LimitValues

data class Limit(
    val type: String,
    val amountLimit: LimitValues,
    val period: Int,
    val periodData: Int,
    val usage: LimitValues?
) : Serializable
