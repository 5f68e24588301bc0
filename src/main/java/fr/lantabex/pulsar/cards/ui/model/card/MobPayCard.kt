/*
 * Card model that keeps its raw expiration date private and exposes it only as a message built
 * from a string resource.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import unnamed.StringResources
import unnamed.Message
import unnamed.ResourceIds2

data class MobPayCard(
    val id: String,
    val visualName: String,
    val pan: String,
    private val expirationDate: String,
    val holder: String,
    val productLabel: String,
    var isEnrolled: Boolean,
    var isEligible: Boolean
) {
    /**
     * Passes the raw date as the argument of the expiration label resource.
     */
    fun getExpirationDate(): Message {
        return StringResources.fromRes(ResourceIds2.expirationDateLabel, expirationDate)
    }
}
