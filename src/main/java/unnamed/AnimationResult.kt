/*
 * Bundles an animation's final state with the reason it stopped, so both can be inspected once the
 * animation has ended.
 */
package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

class AnimationResult<T, V : AnimationVector>
constructor(
    val endState: AnimationState<T, V>,
    val endReason: AnimationEndReason
) {
    override fun toString(): String {
        return "AnimationResult(endReason=$endReason, endState=$endState)"
    }
}
