/*
 * Picks motion specs by Interaction type. ht6, mr2, DismissInteraction and xd3 all enter with the
 * short spec. On exit, DismissInteraction takes the eased spec and the other three take the medium
 * spec. Any other interaction gets null for both.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

/**
 * Maps an interaction to the spec used when it starts or ends.
 */
internal object InteractionMapper {
    fun resolveEnterAnimation(interaction: Interaction): Convertible2<br2>? = when (interaction) {
        is ht6,
        is mr2,
        is DismissInteraction,
        is xd3 -> MotionSpecs.getShortSpec()

        else -> null
    }

    fun resolveExitAnimation(interaction: Interaction): Convertible2<br2>? = when (interaction) {
        is ht6,
        is mr2 -> MotionSpecs.getMediumSpec()

        is DismissInteraction -> MotionSpecs.getEasedSpec()

        is xd3 -> MotionSpecs.getMediumSpec()

        else -> null
    }
}
