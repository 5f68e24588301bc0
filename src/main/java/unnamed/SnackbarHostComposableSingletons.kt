package unnamed

import androidx.compose.runtime.Composer

/**
 * Holds the composable lambda singletons of the snackbar host.
 */
object SnackbarHostComposableSingletons {
    /**
     * Built once without a composer and cast to the three-argument composable type.
     */
    val snackbarHostLambda: ComposableFunction3<SheetView, Composer, Int, Unit> =
    composableLambdaNoComposer(818736383, false, SnackbarHostLambda1.instance) as ComposableFunction3<SheetView, Composer, Int, Unit>
}
