/*
 * Maps a KeyEvent to a KeyAction, and the result may be null.
 */
package unnamed

import android.view.KeyEvent

interface KeyEventMapper2 {

    fun toAction(event: KeyEvent): KeyAction?
}
