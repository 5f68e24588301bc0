/*
 * Picks a primary and a secondary transition spec from DrawerAnimationSpecs for four matched
 * interaction types; any other interaction yields null, so callers must handle no spec.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction

internal object InteractionTransitionMapper {
    fun primaryTransition(interaction: Interaction):zu<br2>?
       =  when(interaction) {
        is LongValue -> DrawerAnimationSpecs.quickFadeSpec
        is mr2 -> DrawerAnimationSpecs.quickFadeSpec
        is qv3 -> DrawerAnimationSpecs.quickFadeSpec
        is xd3 -> DrawerAnimationSpecs.quickFadeSpec
        else -> null
    }

    /**
     * Only qv3 differs between the two mappings, taking standardSpec here where the other three
     * types take slowSpec.
     */
    fun secondaryTransition(interaction: Interaction):zu<br2>?
        = when (interaction) {
        is LongValue -> DrawerAnimationSpecs.slowSpec
        is mr2 -> DrawerAnimationSpecs.slowSpec
        is qv3 -> DrawerAnimationSpecs.standardSpec
        is xd3 -> DrawerAnimationSpecs.slowSpec
        else -> null
    }
}
