/*
 * Serializable set of codes, dates, validity and limits for a limit-profile change, where only
 * display can change after construction.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import java.io.Serializable

data class ModificationLimitProfile(
    val permanentCode: String,
    val distributorTemporaryCode: String,
    val startDate: String,
    val endDate: String,
    val tempLimitProfileValidity: String,
    val limitItem: List<Limit>,
    var display: String = ""
) : Serializable {}
