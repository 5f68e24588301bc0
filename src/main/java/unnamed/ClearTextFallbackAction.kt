/*
 * Clears text just as ClearTextAction does, and is the default action for
 * addClearActionWhenNotEmpty.
 */
package unnamed

import android.widget.EditText

internal object ClearTextFallbackAction : (EditText?) -> Unit {
    override fun invoke(text: EditText?) = text?.setText("").let {}
}
