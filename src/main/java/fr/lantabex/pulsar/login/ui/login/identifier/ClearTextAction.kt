/*
 * Clears an EditText's text when invoked; a null view is ignored.
 */
package fr.lantabex.pulsar.login.ui.login.identifier

import android.widget.EditText

internal object ClearTextAction : (EditText?) -> Unit {
    override fun invoke(view: EditText?) {
        view?.setText("")
    }
}
