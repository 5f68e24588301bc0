/*
 * Implements Compose Density on top of a DensityScope that can be swapped at any time. Every
 * getter reads the current scope when it is called, so assigning densityScope takes effect at
 * once.
 */
package unnamed

import androidx.compose.ui.unit.Density

internal class DensityScopeHolder : Density {
    /**
     * Starts as EmptyDensityScope until a caller assigns a real scope.
     */
    var densityScope: DensityScope = EmptyDensityScope

    var pendingBlock: PendingBlock? = null

    override val density: Float
        get() = densityScope.density.density

    val size: Long
        get() = densityScope.size

    val layoutDirection: TextDirection2
        get() = densityScope.layoutDirection

    /**
     * Overwrites any earlier pendingBlock, so only the latest block is kept.
     */
    infix fun createPendingBlock(block: (Refreshable) -> Unit): PendingBlock {
        return PendingBlock(block).also { pendingBlock = it }
    }

    override val fontScale: Float
        get() = densityScope.density.fontScale
}
