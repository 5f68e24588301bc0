package unnamed

/**
 * Given a parent's security, and the child [SecureMode], resolve the secure status of the child.
 *
 * @param secureFlagSetOnParent is there a secure flag set in the parent?
 *
 * @return true if the child should be secure.
 */
internal fun SecureMode.resolveSecureFlag(secureFlagSetOnParent: Boolean): Boolean {
    // No else branch, so a new SecureMode value won't compile until handled here.
    return when (this) {
        SecureMode.Inherit -> secureFlagSetOnParent
        SecureMode.SecureOn -> true
        SecureMode.SecureOff -> false
    }
}
