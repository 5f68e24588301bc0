/*
 * Holds a Koin scope for the ViewModel's lifetime; when cleared, a still-open scope is closed with
 * a debug log and the reference dropped.
 */
package unnamed

import androidx.lifecycle.ViewModel
import org.koin.core.logger.Level
import org.koin.core.scope.Scope

class ScopeViewModel : ViewModel() {

    var scope: Scope? = null

    override fun onCleared() {
        super.onCleared()
        scope?.takeIf { it.isNotClosed() }?.apply {
            val message = "Closing scope $scope"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
            close()
        }
        scope = null
    }
}
