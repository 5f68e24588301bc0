/*
 * Internal focus-owner contract built on FocusManagerWrapper. It sets layout direction; requests,
 * clears and moves focus; reports target and state changes; supplies a modifier and focused
 * bounds; and dispatches key and rotary events, each returning a Boolean.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.input.rotary.RotaryScrollEvent

internal interface FocusOwnerController : FocusManagerWrapper {

    fun setLayoutDirection(layoutDirection: LayoutDirection)

    fun clearFocus()

    fun requestFocus(force: Boolean, refocus: Boolean)

    fun onFocusTargetChanged(node: FocusTargetModifierNode)

    fun onFocusChanged(focusState: FocusStateHolder)

    fun getModifier(): androidx.compose.ui.d

    fun getFocusedRect(): Rect2?

    fun onFocusDirection(direction: FocusDirectionRequest)

    fun clearFocusState()

    fun dispatchComposeKeyEvent(event: RotaryScrollEvent): Boolean

    fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean
}
