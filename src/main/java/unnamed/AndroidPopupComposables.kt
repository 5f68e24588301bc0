package unnamed

import androidx.compose.runtime.Composable

/**
 * Holds an empty composable content lambda.
 */
object AndroidPopupComposables {
    /**
     * Shared lambda that emits nothing, for callers that need placeholder content.
     */
    val contentLambda: @Composable () -> Unit = { }
}
