package unnamed

/**
 * Singleton
 */
object SingletonHolder
