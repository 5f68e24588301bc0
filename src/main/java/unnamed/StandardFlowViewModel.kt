package unnamed

/**
 * Adds no members, so all behaviour comes from ForwardNavigationOption.
 */
class StandardFlowViewModel : ForwardNavigationOption()
