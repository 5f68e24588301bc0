/*
 * Three singleton download states; because they are objects, they compare by identity.
 */
package unnamed

sealed class Outcome : DownloadEvent {
    object Idle : Outcome()
    object Busy : Outcome()
    object Done : Outcome()
}
