package unnamed

import android.view.KeyEvent

/**
 * Returns `true` if the event action is [KeyEvent.ACTION_DOWN] and if [KeyEvent.getUnicodeChar]
 * is not `0`
 */
fun KeyEvent.isTypedEvent(): Boolean = action == KeyEvent.ACTION_DOWN && unicodeChar != 0
