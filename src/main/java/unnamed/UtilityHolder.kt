package unnamed

/**
 * Placeholder class without members.
 */
internal open class UtilityHolder
