/*
 * Defines a single AlertFlag value, ALERT_AND_NOTIFICATION_ENABLED, as an enum constant.
 */
package unnamed

enum class AlertNotificationFlag : AlertFlag {
    ALERT_AND_NOTIFICATION_ENABLED
}
