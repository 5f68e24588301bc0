/*
 * Empties the text of an EditText, and does nothing when the EditText is null.
 */
package unnamed

import android.widget.EditText

internal object ClearTextAction : (EditText?) -> Unit {
    override fun invoke(text: EditText?) = text?.setText("").let {}
}
