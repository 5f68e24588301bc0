package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Invoke a @Composable [composable] unit with the given [composer]
 */
fun invokeComposable(composer: Composer, composable: @Composable () -> Unit) {
    // The cast depends on a no-argument @Composable lambda being callable at runtime as a function
    // of the Composer and an Int.
    @Suppress("UNCHECKED_CAST")
    val composableFn = composable as (Composer, Int) -> Unit
    // The Int argument is always passed as 1.
    composableFn(composer, 1)
}

/**
 * Invoke a @Composable [composable] with the given [composer] and return the result
 */
fun <T> invokeComposableForResult(composer: Composer, composable: @Composable () -> T): T {
    @Suppress("UNCHECKED_CAST")
    val composableFn = composable as (Composer, Int) -> T
    return composableFn(composer, 1)
}

/**
 * Returns the identityHashCode of [instance]. See [System.identityHashCode].
 */
fun identityHash(instance: Any?): Int = System.identityHashCode(instance)
