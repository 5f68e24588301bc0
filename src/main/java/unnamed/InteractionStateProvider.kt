/*
 * Exposes a DataFlow of Compose Interaction values to observers.
 */
package unnamed
import androidx.compose.foundation.interaction.Interaction

interface InteractionStateProvider {
	val stateFlow: DataFlow<Interaction>

}
