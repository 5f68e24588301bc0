/*
 * Each property is initialized once with the object, so every read returns the same lambda
 * instance.
 */
package unnamed

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Composable lambdas of Scaffold.kt kept as shared singletons.
 */
internal object ScaffoldComposables {
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}

    /**
     * Renders a SnackbarHost bound to the state passed in.
     */
    val lambda3:
    @Composable
    (SnackbarHostState) -> Unit =

        {
            SnackbarHost(it)
        }

    val lambda4: @Composable () -> Unit = {}

}
