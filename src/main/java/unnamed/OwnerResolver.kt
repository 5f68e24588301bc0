/*
 * Finds the BackPressedOwner for the current composition by checking a composition local, then the
 * hosting view, then the wrapped context chain, and returns null if all three fail.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

object OwnerResolver {
    /**
     * Defaults to null, so the lookup falls through to the view unless a provider supplies an
     * owner.
     */
    private val defaultOwner = compositionLocalOf<BackPressedOwner?> { null }

    @Composable
    fun currentOwner(): BackPressedOwner? {
        val owner = defaultOwner.current
            ?: LocalView.current.findBackPressedOwner()
        if (owner != null) {
            return owner
        }
        // Walks down the wrapped contexts until one of them is an owner
        var context: Context = LocalContext.current
        while (context is ContextWrapper) {
            if (context is BackPressedOwner) {
                return context
            }
            context = context.baseContext
        }
        return null
    }
}
