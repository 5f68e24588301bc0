package unnamed

/**
 * An entry of the smart withdrawal terms list: a section title, its text, then the check box.
 */
sealed class EulaEntry : SealedBase()
