package unnamed

/**
 * The path is relative, with no scheme or host.
 */
val waitingRoomUrls: Map<TextSource, String> = a35.f(
    Pair(WaitingRoomRoute.WAITING_ROOM, "/v1/mob")
)
