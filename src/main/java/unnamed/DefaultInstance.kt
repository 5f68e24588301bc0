package unnamed

/**
 * Singleton Localizer; every reference shares this one instance.
 */
internal object DefaultInstance : Localizer
