/*
 * Declares show and hide, plus callbacks that receive extracted text, selection and composing-span
 * bounds, and the end of composing.
 */
package unnamed

import android.view.inputmethod.ExtractedText

interface TextInputListener2 {
    fun show()
    fun hide()

    fun updateExtractedText(token: Int, text: ExtractedText)
    fun updateSelection(
        selectionStart: Int,
        selectionEnd: Int,
        composingSpanStart: Int,
        composingSpanEnd: Int
    )
    fun finishComposing()
}
