/*
 * Maps the waiting-room route to its path; the map holds a single entry.
 */
package unnamed

val waitingRoomUrls: Map<TextSource, String> = mapOf(
    Pair(WaitingRoomRoute.WAITING_ROOM, "/v1/mob")
)
