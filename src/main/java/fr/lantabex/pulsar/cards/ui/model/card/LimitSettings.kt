/*
 * Groups the limits, their profile and the active profile type code.
 */
package fr.lantabex.pulsar.cards.ui.model.card

data class LimitSettings(val limits: List<Limit>, val limitProfile: LimitProfile, val activeProfileTypeCode: String)
