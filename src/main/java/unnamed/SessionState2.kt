/*
 * Lists seven session states, from stopped and active through timeouts to reboot.
 */
package unnamed

enum class SessionState2 {
    STOPPED,
    ACTIVE,
    IDLE,
    IN_PROGRESS,
    TIME_OUT,
    BACKGROUND_TIME_OUT,
    REBOOT,
}
