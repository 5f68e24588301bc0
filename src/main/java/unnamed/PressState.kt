/*
 * Compose Interaction that carries a press value held as a LongValue.
 */
package unnamed
import androidx.compose.foundation.interaction.Interaction

internal class PressState(val press: LongValue) : Interaction
