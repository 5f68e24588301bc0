package unnamed

/**
 * Singleton DataSource2 that overrides no members in this file.
 */
object DefaultTransferRedirect : DataSource2
