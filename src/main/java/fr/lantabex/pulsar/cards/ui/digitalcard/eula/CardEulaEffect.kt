/*
 * One-shot events for the EULA screen: an activation response code, or a close request.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard.eula

import unnamed.DownloadEvent

sealed class CardEulaEffect : DownloadEvent {
    data class OnActivationSuccess(val responseCode: String) : CardEulaEffect()
    object Close : CardEulaEffect()
}
