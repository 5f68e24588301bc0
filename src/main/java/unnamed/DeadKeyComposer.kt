package unnamed

import android.view.KeyCharacterMap
import android.view.KeyEvent

/** High bit marking a combining accent (dead key). */
private const val DEAD_KEY_FLAG = 0x80000000.toInt()

/**
 * Composer to compose the composer dead key.
 */
class DeadKeyComposer {
	private var pendingDeadKey: Int? = null

	fun compose(event: KeyEvent): Int? {
		val eventConverted = KeyEventMapper.getUnicodeChar(event)
		// Flag set: store the accent with the flag cleared and emit nothing yet; a second dead key
		// replaces the first.
		if (eventConverted and DEAD_KEY_FLAG != 0) { // Is Dead Key
			pendingDeadKey = eventConverted and DEAD_KEY_FLAG.inv()
			return null
		} else {
			val local = pendingDeadKey
			return if (local != null) {
				pendingDeadKey = null
				val composedChar = KeyCharacterMap.getDeadChar(local, eventConverted)
				// getDeadChar returns 0 when no composition exists; the plain character is then
				// emitted.
				if (composedChar == 0) eventConverted else composedChar
			} else {
				eventConverted
			}
		}
	}
}
