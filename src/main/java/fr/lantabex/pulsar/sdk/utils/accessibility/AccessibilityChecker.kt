/*
 * Reports whether touch exploration is on, looking up the system AccessibilityManager only on the
 * first query.
 */
package fr.lantabex.pulsar.sdk.utils.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat

/**
 * Helper that allows to check if accessibility is enabled
 */
class AccessibilityChecker(context: Context) {
    private val appContext: Context = context

    /**
     * Resolved once, on first access; a null manager makes the check report false.
     */
    private val accessibilityManagerLazy = lazy { ContextCompat.getSystemService(appContext, AccessibilityManager::class.java) }

    fun isTouchExplorationEnabled(): Boolean {
        return accessibilityManager?.let {
            // Both accessibility and touch exploration must be enabled.
            it.isEnabled && it.isTouchExplorationEnabled
        } ?: false
    }

    private val accessibilityManager by accessibilityManagerLazy
}
