/*
 * Returns true only for the back key's key-up event; noOp does nothing.
 */
package unnamed

import android.view.KeyEvent

internal fun KeyEvent.cancelsTextSelection(): Boolean =
    keyCode == KeyEvent.KEYCODE_BACK && this.keyEventType() == KeyEventType.KeyUp


internal fun noOp() {}
