package unnamed

/**
 * Store that each StateHolder creates for itself.
 */
class StateStore
