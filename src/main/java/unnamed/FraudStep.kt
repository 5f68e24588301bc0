package unnamed

/**
 * Adds no members beyond those of ForwardNavigationOption.
 */
internal class FraudStep : ForwardNavigationOption()
