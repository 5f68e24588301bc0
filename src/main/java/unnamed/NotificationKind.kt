/*
 * Names two kinds, notification or acknowledgement, as a TextSource.
 */
package unnamed

enum class NotificationKind : TextSource {
    NOTIFICATION,
    ACKNOWLEDGEMENT
}
