package unnamed

/**
 * Implementations must supply both values, and neither may be null.
 */
interface NavigationSources {
    val primaryFlow: lm1
    val secondaryFlow: lm1
}
