package unnamed

import androidx.compose.runtime.Composable

/**
 * Holds a shared composable lambda that emits no UI.
 */
object WrapperComposables {
    /**
     * Empty composable content lambda.
     */
    val contentLambda: @Composable () -> Unit = { }

}
