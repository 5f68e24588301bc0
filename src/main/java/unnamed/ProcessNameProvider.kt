/*
 * Returns the current process name through Application.getProcessName, available from API 28.
 */
package unnamed

import android.app.Application

internal object ProcessNameProvider {

    fun getCurrentProcessName(): String {
        return Application.getProcessName()
    }
}
