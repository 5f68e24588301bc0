/*
 * Compose Interaction that carries a single Long value.
 */
package unnamed
import androidx.compose.foundation.interaction.Interaction

internal class LongValue(
    val value: Long
) : Interaction
