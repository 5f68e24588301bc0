package unnamed

/**
 * Returns the value stored for [key], or null when there is none.
 */
fun <T> SemanticsConfig.getOrNull(key: StoreKey<T>): T? {
    // A missing key and a stored null value both come back as null.
    return this.getOrElseNullable(key) { null }
}
