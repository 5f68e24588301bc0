/*
 * Turns Android key events into editor KeyActions, or null when a key has no action. The default
 * mapper is two layers: FallbackKeyMapper checks word, paragraph and line-wide combinations first,
 * and only when it yields null does it ask the inner mapper from createMapper for shortcuts,
 * arrows, editing keys and plain-key actions. Both layers read modifiers through KeyEventMapper,
 * so the layer order decides which action wins when both map the same combination.
 */
package unnamed

import android.view.KeyEvent

object KeyMappings {
    /**
     * Built once when the object is first used and shared by every getDefaultMapper caller; the
     * inner mapper treats Ctrl as its shortcut modifier.
     */
    private val keyMapper: KeyEventMapper2 = FallbackKeyMapper(createMapper(CtrlPressedAdapter))

    /**
     * Adapts the Ctrl check to the wrapper-based predicate that createMapper expects.
     */
    private object CtrlPressedAdapter : (KeyEventWrapper) -> Boolean {
        override fun invoke(key: KeyEventWrapper): Boolean = KeyEventMapper.isCtrlPressed(key.nativeKeyEvent)
    }

    /**
     * The branches are tested in order, so a combination with both the shortcut modifier and Shift
     * never reaches the single-modifier table, and any unlisted key returns null rather than
     * falling through to a later branch.
     */
    fun createMapper(shortcutModifier: (KeyEventWrapper) -> Boolean): KeyEventMapper2 {
        return object : KeyEventMapper2 {
            override fun toAction(event: KeyEvent): KeyAction? {
                return when {
                    // With shortcut modifier and Shift, only Key54 maps (to REDO); every other key
                    // gives null.
                    shortcutModifier(KeyEventWrapper(event)) && KeyEventMapper.isShiftPressed(event) -> {
                        when {
                            KeyEventMapper.getKey(event) == KeyCodes.Key54 -> KeyAction.REDO
                            else -> null
                        }
                    }
                    // Shortcut modifier without Shift: Key31 and Key124 both give COPY, and Key53
                    // and Key54 give REDO and UNDO respectively.
                    shortcutModifier(KeyEventWrapper(event)) -> {
                        KeyEventMapper.getKey(event).let {
                            when {
                                it == KeyCodes.Key31 || it == KeyCodes.Key124 -> KeyAction.COPY
                                it == KeyCodes.Key50 -> KeyAction.PASTE
                                it == KeyCodes.Key52 -> KeyAction.CUT
                                it == KeyCodes.Key29 -> KeyAction.SELECT_ALL
                                it == KeyCodes.Key53 -> KeyAction.REDO
                                it == KeyCodes.Key54 -> KeyAction.UNDO
                                else -> null
                            }
                        }
                    }
                    // Tested against Ctrl directly rather than shortcutModifier, so when Ctrl is
                    // held without the shortcut modifier the final else returns null.
                    !KeyEventMapper.isCtrlPressed(event) -> {
                        if (KeyEventMapper.isShiftPressed(event)) {
                            when (KeyEventMapper.getKey(event)) {
                                KeyCodes.Key21 -> KeyAction.SELECT_LEFT_CHAR
                                KeyCodes.Key22 -> KeyAction.SELECT_RIGHT_CHAR
                                KeyCodes.Key19 -> KeyAction.SELECT_UP
                                KeyCodes.Key20 -> KeyAction.SELECT_DOWN
                                KeyCodes.Key92 -> KeyAction.SELECT_PAGE_UP
                                KeyCodes.Key93 -> KeyAction.SELECT_PAGE_DOWN
                                KeyCodes.Key122 -> KeyAction.SELECT_LINE_START
                                KeyCodes.Key123 -> KeyAction.SELECT_LINE_END
                                // Shift with Key124 gives PASTE here, while the same key under the
                                // shortcut modifier gives COPY.
                                KeyCodes.Key124 -> KeyAction.PASTE
                                else -> null
                            }
                        } else {
                            when (KeyEventMapper.getKey(event)) {
                                KeyCodes.Key21 -> KeyAction.LEFT_CHAR
                                KeyCodes.Key22 -> KeyAction.RIGHT_CHAR
                                KeyCodes.Key19 -> KeyAction.UP
                                KeyCodes.Key20 -> KeyAction.DOWN
                                KeyCodes.Key92 -> KeyAction.PAGE_UP
                                KeyCodes.Key93 -> KeyAction.PAGE_DOWN
                                KeyCodes.Key122 -> KeyAction.LINE_START
                                KeyCodes.Key123 -> KeyAction.LINE_END
                                KeyCodes.Key66 -> KeyAction.NEW_LINE
                                KeyCodes.Key67 -> KeyAction.DELETE_PREV_CHAR
                                KeyCodes.Key112 -> KeyAction.DELETE_NEXT_CHAR
                                // Key279, Key277 and Key278 give PASTE, CUT and COPY without any
                                // modifier.
                                KeyCodes.Key279 -> KeyAction.PASTE
                                KeyCodes.Key277 -> KeyAction.CUT
                                KeyCodes.Key278 -> KeyAction.COPY
                                KeyCodes.Key61 -> KeyAction.TAB
                                else -> null
                            }
                        }
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Returns the shared instance rather than building a new mapper on each call.
     */
    fun getDefaultMapper(): KeyEventMapper2 = keyMapper

}

// Word, paragraph and line-wide commands; any other key is resolved by [fallback].
private class FallbackKeyMapper(private val fallback: KeyEventMapper2) : KeyEventMapper2 {
    override fun toAction(event: KeyEvent): KeyAction? {
        // The elvis after the when covers both an unmatched branch and an unlisted key in a
        // matched branch; for example, Ctrl with Key29 is unlisted here, so the fallback's
        // shortcut branch returns SELECT_ALL.
        return when {
            // Checked before the Ctrl-only branch, because Ctrl plus Shift would otherwise match
            // it and give plain word movement instead of selection.
            KeyEventMapper.isShiftPressed(event) && KeyEventMapper.isCtrlPressed(event) -> {
                when (KeyEventMapper.getKey(event)) {
                    KeyCodes.Key21 -> KeyAction.SELECT_LEFT_WORD
                    KeyCodes.Key22 -> KeyAction.SELECT_RIGHT_WORD
                    KeyCodes.Key19 -> KeyAction.SELECT_PREV_PARAGRAPH
                    KeyCodes.Key20 -> KeyAction.SELECT_NEXT_PARAGRAPH
                    else -> null
                }
            }
            // Ctrl with Key67 gives DELETE_PREV_WORD here, so the fallback's Ctrl table is never
            // asked for that key.
            KeyEventMapper.isCtrlPressed(event) -> {
                when (KeyEventMapper.getKey(event)) {
                    KeyCodes.Key21 -> KeyAction.LEFT_WORD
                    KeyCodes.Key22 -> KeyAction.RIGHT_WORD
                    KeyCodes.Key19 -> KeyAction.PREV_PARAGRAPH
                    KeyCodes.Key20 -> KeyAction.NEXT_PARAGRAPH
                    KeyCodes.Key36 -> KeyAction.DELETE_PREV_CHAR
                    KeyCodes.Key112 -> KeyAction.DELETE_NEXT_WORD
                    KeyCodes.Key67 -> KeyAction.DELETE_PREV_WORD
                    KeyCodes.Key73 -> KeyAction.DESELECT
                    else -> null
                }
            }
            // Shift alone with Key122 or Key123 resolves here to SELECT_HOME or SELECT_END, so in
            // the default mapper the fallback's SELECT_LINE_START and SELECT_LINE_END are not
            // reached for those keys.
            KeyEventMapper.isShiftPressed(event) -> {
                when (KeyEventMapper.getKey(event)) {
                    KeyCodes.Key122 -> KeyAction.SELECT_HOME
                    KeyCodes.Key123 -> KeyAction.SELECT_END
                    else -> null
                }
            }
            // Reached only when neither Shift nor Ctrl is held; other Meta keys go to the
            // fallback, whose no-Ctrl branch maps them like plain keys, so Meta with Key21 gives
            // LEFT_CHAR.
            KeyEventMapper.isMetaPressed(event) -> {
                when (KeyEventMapper.getKey(event)) {
                    KeyCodes.Key67 -> KeyAction.DELETE_FROM_LINE_START
                    KeyCodes.Key112 -> KeyAction.DELETE_TO_LINE_END
                    else -> null
                }
            }
            else -> null
        } ?: fallback.toAction(event)
    }
}
