/*
 * Composable lookup turning a color resource id into a Compose Color, resolved by ColorResolver
 * against the current Android context.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color

@ReadOnlyComposable
@Composable
fun colorResource(id: Int): Color {
    val context = LocalContext.current
    return ColorResolver.resolveColor(context, id)
}
