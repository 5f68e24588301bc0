package unnamed

/**
 * Adds no members of its own to ForwardNavigationOption.
 */
internal class ChoiceStep : ForwardNavigationOption()
