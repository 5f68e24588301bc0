/*
 * Creates a platform-specific InputConnectionProvider from a FlowStarter and an Android View.
 */
package unnamed

import android.view.View

interface PlatformTextInputFactory<T : InputConnectionProvider> {
    fun create(
        platformTextInput: FlowStarter,
        view: View,
    ): T
}
