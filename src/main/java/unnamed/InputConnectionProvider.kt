package unnamed

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

/**
 * This interface provides the Android InputConnection of a view.
 */
internal interface InputConnectionProvider {
    /**
     * Returns current active session
     */
    fun getInputSession(): InputSession?

    /**
     * Creates the input connection for the given editor attributes, or returns null.
     */
    fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection?
}
