/*
 * Sends the message as an accessibility announcement event, but only while the accessibility
 * manager reports itself enabled; otherwise the call does nothing.
 */
package unnamed

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

fun Context.announceForAccessibility(message: String) {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    if (accessibilityManager.isEnabled) {
        val event = AccessibilityEvent.obtain()
        event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        event.text.add(message)
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
