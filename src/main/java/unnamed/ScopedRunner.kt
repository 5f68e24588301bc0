/*
 * Density-aware runner with a duration; runInScope may return null instead of a result.
 */
package unnamed
import androidx.compose.ui.unit.Density

internal interface ScopedRunner : Density {
    val durationMillis: Long
    suspend fun <R> runInScope(
        block: suspend PointerEventScope.() -> R
    ): R?
}
