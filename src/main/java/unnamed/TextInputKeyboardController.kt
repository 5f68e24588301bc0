/*
 * Hideable that hides the keyboard by delegating to the text input service.
 */
package unnamed

internal class TextInputKeyboardController(
    private val textInputService: TextInputService
) : Hideable {

    override fun hide() = textInputService.hideKeyboard()
}
