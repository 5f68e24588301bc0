package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/**
 * Encapsulate details of a customer ongoing limit for a given [type] ([IdType]).
 *
 * [threshold] - amount of his limit
 * [ongoing] - amount of limit burned
 * [available] - remaining amount of limit
 * [color] - color chosen according to ratio (used / threshold), with steps at 0.50 and 0.75
 * [drawable] - drawable chosen according to the same ratio
 */
data class ProgressAndOngoingEntity(
    val type: IdType,
    val threshold: Amount?,
    val ongoing: Amount?,
    val available: Amount?,
    val color: Int,
    val drawable: Int
)
