/*
 * An Interaction that carries the EmptyMarker2 it holds as focus.
 */
package unnamed
import androidx.compose.foundation.interaction.Interaction

class FocusHolder(val focus: EmptyMarker2) : Interaction
