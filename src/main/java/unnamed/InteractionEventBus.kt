package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.foundation.interaction.Interaction

internal class InteractionEventBus : InteractionHandler {
    override val stateFlow =
        MutableSharedFlow<Interaction>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Every interaction is accepted, so this always returns true. Without collectors the
     * interaction is discarded.
     */
    override fun canHandle(interaction: Interaction): Boolean = true

    override suspend fun handleInteraction(interaction: Interaction) {
        // Never suspends here. Once 16 are pending for a slow collector, the oldest is dropped.
        stateFlow.emit(interaction)
    }
}
