package unnamed

/**
 * Singleton placeholder entry; every reference shares this one instance.
 */
internal object DefaultInstance : OperationData
