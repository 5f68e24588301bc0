package unnamed

/**
 * A ForwardNavigationOption with no overrides and no state of its own.
 */
public class DefaultSettings : ForwardNavigationOption()
