/*
 * Reacts to a transition by hiding the first binding's activation label when it starts and fading
 * in the second binding's label when it ends. Cancel, pause and resume are ignored, so nothing is
 * restored on those events.
 */
package unnamed

import android.view.View
import androidx.transition.Transition

internal class ActivationTransitionListener(
    private val first: ActivationCardBinding,
    private val second: ActivationCardBinding
) : Transition.TransitionListener {

    override fun onTransitionStart(transition: Transition
    ) {
        first.activation.visibility = View.INVISIBLE
    }

    override fun onTransitionEnd(transition: Transition
    ) {
        second.activation.fadeIn()
    }

    override fun onTransitionCancel(transition: Transition
    ) {
    }

    override fun onTransitionPause(transition: Transition
    ) {
    }

    override fun onTransitionResume(transition: Transition
    ) {
    }
}
