package unnamed
import androidx.compose.foundation.interaction.Interaction

/**
 * Strategy interface for handling user interactions.
 */
interface InteractionHandler : StateProvider2 {

    /**
     * Determines whether this handler can process the given interaction.
     *
     * @param interaction The interaction to check
     * @return true if this handler can handle the interaction, false otherwise
     */
    fun canHandle(interaction: Interaction): Boolean

    /**
     * Processes the interaction.
     * This method should only be called if [canHandle] returned true for the given interaction.
     *
     * @param interaction The interaction to process
     */
    suspend fun handleInteraction(interaction: Interaction)
}
