/*
 * Marker Interaction with no state, matched by type in InteractionMapper.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

class DismissInteraction : Interaction
