package unnamed

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Implementation that plays the view vibration haptic depending on the given event.
 */
class ViewHapticFeedback(private val view: View) : HapticFeedbackListener {

    /**
     * Maps the long-press and text-handle-move kinds to their View constants through
     * HapticFeedbackKind.areEqual. Any other type plays nothing, and the result of
     * performHapticFeedback is ignored.
     */
    override fun performHaptic(hapticFeedbackType: Int) {
        val types = HapticFeedbackKind.Companion
        when {
            HapticFeedbackKind.areEqual(hapticFeedbackType, types.longPress()) ->
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            HapticFeedbackKind.areEqual(hapticFeedbackType, types.textHandleMove()) ->
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            else -> Unit
        }
    }
}
