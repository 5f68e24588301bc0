package unnamed

/**
 * One flag shared across the package, starting as false.
 */
internal val shared = BooleanValue(false)
