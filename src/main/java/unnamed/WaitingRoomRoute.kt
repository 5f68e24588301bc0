/*
 * A single-value TextSource naming the waiting room route.
 */
package unnamed

enum class WaitingRoomRoute : TextSource {
    WAITING_ROOM
}
