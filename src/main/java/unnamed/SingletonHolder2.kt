package unnamed

/**
 * Single shared instance of DataSource2 with no members of its own.
 */
object SingletonHolder2 : DataSource2
