package unnamed

/**
 * Stateless Effect; equals is not overridden, so separate instances never compare equal.
 */
internal class PlaceholderMarker : Effect
