package unnamed

/**
 * Passes the default factory unchanged to LazyBase and adds nothing.
 */
class LazyDefault<T> internal constructor(
    defaultFactory: () -> T
): LazyBase<T>(defaultFactory)
