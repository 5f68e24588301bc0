/*
 * Groups surface styling defaults: a primary default color role, a no-corner default shape, a 4dp
 * corner radius and a 4dp icon size. Only iconSize is public.
 */
package unnamed

import androidx.compose.ui.unit.dp

object SurfaceDefaults {
    private val primaryColorRole = ColorRole.Primary

    private val cornerRadius = 4.dp

    private val noCornerShape = CornerStyle.CornerNone

    private val tertiaryContainerColorRole = ColorRole.TertiaryContainer

    val iconSize = 4.dp

    private val defaultColorRole = primaryColorRole

    private val defaultShape = noCornerShape

    private val tertiaryColorRole = ColorRole.Tertiary

    private val primaryContainerColorRole = ColorRole.PrimaryContainer

    private val surfaceVariantColorRole = ColorRole.SurfaceVariant

}
