/*
 * Keeps the threshold settings being edited together with a flag for unsaved edits. updateSettings
 * loads a baseline and clears the flag, the setters replace settings with a copy and raise the
 * flag only on a real change, and buildRequest sends the current values along with the given
 * notification ids.
 */
package unnamed

class PendingThresholdEvents {
    private var settings: OutstandingThresholdSettings = OutstandingThresholdSettings()
    private var hasChanges: Boolean = false

    companion object {
        private const val PENDING_THRESHOLD_EVENT_THRESHOLD = "PendingThresholdEventThreshold"
        private const val PENDING_THRESHOLD_EVENT_FREQUENCY = "PendingThresholdEventFrequency"
    }

    fun getSettings(): OutstandingThresholdSettings {
        return settings
    }

    fun buildRequest(notificationIds: List<String>): NotificationBundle {
        return NotificationBundle(
            notificationIds = notificationIds,
            settings = listOf(
                EventAlert(PENDING_THRESHOLD_EVENT_THRESHOLD, settings.threshold.toString()),
                EventAlert(PENDING_THRESHOLD_EVENT_FREQUENCY, settings.frequency.code),
            ),
        )
    }

    fun updateSettings(settings: OutstandingThresholdSettings) {
        hasChanges = false
        this.settings = settings
    }

    fun setThreshold(threshold: Int) {
        if (threshold != settings.threshold) {
            settings = settings.copy(threshold = threshold)
            hasChanges = true
        }
    }

    fun setFrequency(frequency: OutstandingNotificationRecurrence) {
        // Compared by code, so a different recurrence object with the same code counts as no
        // change.
        if (frequency.code != settings.frequency.code) {
            settings = settings.copy(frequency = frequency)
            hasChanges = true
        }
    }

    fun hasThreshold(): Boolean {
        return settings.threshold >= 1
    }

    fun hasPendingChanges(): Boolean {
        // Example: setThreshold(0) from 5 raises hasChanges, but hasThreshold is then false, so
        // this returns false.
        return hasChanges && hasThreshold()
    }
}
