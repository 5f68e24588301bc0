/*
 * An interaction that wraps the DragInteraction.Start it was built from.
 */
package unnamed
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction

class StartRoute(val start: DragInteraction.Start) : Interaction
