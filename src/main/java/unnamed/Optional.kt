package unnamed

/**
 * Represents an optional value, either present or missing, depending on
 * whether [value] is null or not.
 */
data class Optional<T>(val value: T?)
