package unnamed

/**
 * The row shown in place of an operation that is still loading.
 */
object PlaceholderEntry : ValueObject
