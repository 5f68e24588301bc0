package unnamed

/**
 * Interaction that carries the marker it starts from.
 */
class StartRoute(val start: PlaceholderMarker) : Interaction
