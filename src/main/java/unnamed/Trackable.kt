package unnamed

/**
 * Something whose events are tracked.
 */
interface Trackable
