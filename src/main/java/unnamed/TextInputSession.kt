/*
 * Forwards keyboard, focus-rect and edit-state commands to the platform service only while
 * textInputService reports this object as its current session. Each command returns whether it was
 * forwarded, using isActive as read before the call.
 */
package unnamed

class TextInputSession internal constructor(
    private val textInputService: TextInputService,
    private val platformTextInputService: TextInputSession2
) {

    fun hideKeyboard(): Boolean = isActive.also { active ->
        if (active) platformTextInputService.hideKeyboard()
    }

    fun updateRect(rect: Rect2): Boolean = isActive.also { active ->
        if (active) platformTextInputService.notifyFocusedRect(rect)
    }

    fun showKeyboard(): Boolean = isActive.also { active ->
        if (active) platformTextInputService.showKeyboard()
    }

    fun updateEditState(
        oldValue: TextFieldState2?,
        newValue: TextFieldState2
    ): Boolean = isActive.also { active ->
    
        if (active) platformTextInputService.updateSelection(
            oldValue,
            newValue
        )
    }

    /**
     * Ends the session through the owning service rather than the platform one; whether isActive
     * turns false afterwards depends on stopInput.
     */
    fun dispose() {
        textInputService.stopInput(this)
    }

    /**
     * Compares this session with the service's current session using equals, recomputed on every
     * read.
     */
    val isActive: Boolean get() = textInputService.currentInputSession() == this
}
