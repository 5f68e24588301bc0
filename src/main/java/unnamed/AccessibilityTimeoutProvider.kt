/*
 * Adjusts a display timeout for the user's accessibility settings. The three content booleans are
 * packed into a bit mask. On Android Q and later, the mask and the original timeout go to
 * AccessibilityTimeoutHelper. Older versions only special-case content with controls while touch
 * exploration is on.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

class AccessibilityTimeoutProvider constructor(
        context: Context
) : TimeoutCalculator {

    /**
     * Fetched once at construction; the cast throws if the context's accessibility service is not
     * an AccessibilityManager.
     */
    private val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun calculateTimeout(
            originalTimeoutMillis: Long,
            containsIcons: Boolean,
            containsText: Boolean,
            containsControls: Boolean
    ): Long {
        // Infinite timeout is not modified
        if (originalTimeoutMillis >= Integer.MAX_VALUE) return originalTimeoutMillis

        // Flags combine with or, so icons plus controls gives 1 or 4 = 5.
        var uiContentFlags = if (containsIcons) FLAG_CONTENT_ICONS else 0
        uiContentFlags = uiContentFlags or if (containsText) FLAG_CONTENT_TEXT else 0
        uiContentFlags = uiContentFlags or if (containsControls) FLAG_CONTENT_CONTROLS else 0

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // The guard above keeps the value below Integer.MAX_VALUE, so toInt keeps large
                // positive timeouts intact.
                val recommendedTimeoutMillis = AccessibilityTimeoutHelper.getRecommendedTimeout(
                        accessibilityManager, originalTimeoutMillis.toInt(), uiContentFlags
                )
                // Int.MAX_VALUE from the helper is widened to Long.MAX_VALUE so it still means
                // infinite on the Long side.
                if (recommendedTimeoutMillis == Int.MAX_VALUE) Long.MAX_VALUE
                else recommendedTimeoutMillis.toLong()
            }
            // Before Q, content with controls stays visible while touch exploration is on
            containsControls && accessibilityManager.isTouchExplorationEnabled -> Long.MAX_VALUE
            else -> originalTimeoutMillis
        }

    }

    private companion object {
        /**
         * Each flag is a distinct power of two, so each one occupies its own bit in the mask.
         */
        const val FLAG_CONTENT_ICONS = 1
        const val FLAG_CONTENT_TEXT = 2
        const val FLAG_CONTENT_CONTROLS = 4
    }
}
