package unnamed

/**
 * Registered by the transfer Koin module as a factory with no dependency; no screen resolves it yet.
 */
class DefaultHolder
