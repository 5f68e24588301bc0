/*
 * Compose Interaction that carries a LongValue, exposed as press.
 */
package unnamed
import androidx.compose.foundation.interaction.Interaction

class PressEvent(val press: LongValue) : Interaction
