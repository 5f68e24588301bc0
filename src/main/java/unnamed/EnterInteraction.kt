package unnamed

import androidx.compose.foundation.interaction.Interaction

/**
 * Carries a qv3 value under the Interaction interaction type.
 */
class EnterInteraction(
    val enter: qv3
) : Interaction
