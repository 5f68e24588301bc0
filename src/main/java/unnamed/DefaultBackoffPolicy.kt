package unnamed

/**
 * Declares nothing itself; all behaviour comes from ForwardNavigationOption.
 */
class DefaultBackoffPolicy : ForwardNavigationOption()
