package unnamed

/**
 * Sealed: subclasses must live in the same package and module.
 */
sealed class PrivateConstructorBase
