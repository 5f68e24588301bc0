package fr.lantabex.pulsar.cards.ui.digitalcard

import unnamed.DataSource

internal sealed class CardActivationEvent : DataSource {

    /**
     * Carries no data; the activity finishes when it receives this.
     */
    object CloseRequested : CardActivationEvent()

}
