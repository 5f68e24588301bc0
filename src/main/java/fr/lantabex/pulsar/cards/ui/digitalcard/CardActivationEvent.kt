/*
 * Defines card activation effects; CloseRequested makes the activity finish.
 */
package fr.lantabex.pulsar.cards.ui.digitalcard

import unnamed.DownloadEvent

internal sealed class CardActivationEvent : DownloadEvent {

    object CloseRequested : CardActivationEvent()

}
