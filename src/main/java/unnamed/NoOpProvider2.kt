package unnamed

/**
 * Singleton DataSource2 that declares no members of its own.
 */
internal object NoOpProvider2 : DataSource2
