/*
 * Exposes fixed Long values that packKeyCode builds from Android KeyEvent key codes. They cover
 * letters, arrows, paging, home and end, insert, enter, both deletion keys, the clipboard keys and
 * tab. Each field's numeric suffix is the platform code it wraps: for example, key29 comes from
 * KEYCODE_A, whose value is 29. As with any Kotlin object, the values are computed once, on first
 * access.
 */
package unnamed

import android.view.KeyEvent

/**
 * Android key codes packed into Long key values.
 */
object KeyCodes {

    val key29: Long = packKeyCode(KeyEvent.KEYCODE_A)
    val key31: Long = packKeyCode(KeyEvent.KEYCODE_C)
    val key36: Long = packKeyCode(KeyEvent.KEYCODE_H)
    val key50: Long = packKeyCode(KeyEvent.KEYCODE_V)
    val key53: Long = packKeyCode(KeyEvent.KEYCODE_Y)
    val key52: Long = packKeyCode(KeyEvent.KEYCODE_X)
    val key54: Long = packKeyCode(KeyEvent.KEYCODE_Z)
    val key73: Long = packKeyCode(KeyEvent.KEYCODE_BACKSLASH)
    val key21: Long = packKeyCode(KeyEvent.KEYCODE_DPAD_LEFT)
    val key22: Long = packKeyCode(KeyEvent.KEYCODE_DPAD_RIGHT)
    val key19: Long = packKeyCode(KeyEvent.KEYCODE_DPAD_UP)
    val key20: Long = packKeyCode(KeyEvent.KEYCODE_DPAD_DOWN)
    val key92: Long = packKeyCode(KeyEvent.KEYCODE_PAGE_UP)
    val key93: Long = packKeyCode(KeyEvent.KEYCODE_PAGE_DOWN)
    val key122: Long = packKeyCode(KeyEvent.KEYCODE_MOVE_HOME)
    val key123: Long = packKeyCode(KeyEvent.KEYCODE_MOVE_END)
    val key124: Long = packKeyCode(KeyEvent.KEYCODE_INSERT)
    val key66: Long = packKeyCode(KeyEvent.KEYCODE_ENTER)
    /**
     * KEYCODE_DEL is the backspace key, while forward deletion has its own field below.
     */
    val key67: Long = packKeyCode(KeyEvent.KEYCODE_DEL)
    val key112: Long = packKeyCode(KeyEvent.KEYCODE_FORWARD_DEL)
    val key279: Long = packKeyCode(KeyEvent.KEYCODE_PASTE)
    val key277: Long = packKeyCode(KeyEvent.KEYCODE_CUT)
    val key278: Long = packKeyCode(KeyEvent.KEYCODE_COPY)
    val key61: Long = packKeyCode(KeyEvent.KEYCODE_TAB)
}
