/*
 * Passes a timeout and content flags to the platform accessibility manager, which returns the
 * user's recommended timeout in milliseconds.
 */
package unnamed

import android.view.accessibility.AccessibilityManager

/**
 * A simple wrapper for recommended accessibility timeout
 */
public object AccessibilityTimeoutHelper {

    public fun getRecommendedTimeout(accessibilityManager: AccessibilityManager, originalTimeout: Int, uiContentFlags: Int): Int {
        return accessibilityManager.getRecommendedTimeoutMillis(originalTimeout, uiContentFlags)
    }
}
