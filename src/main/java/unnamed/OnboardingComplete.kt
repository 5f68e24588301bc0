/*
 * Navigation result signalling finished onboarding, carrying an optional redirect key.
 */
package unnamed

/**
 * Onboarding complete with an optional redirection.
 */
class OnboardingComplete(val redirect: NavigationKey? = null) : PrivateConstructorBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingComplete) return false
        // Compares redirect by reference (===), so instances holding equal but distinct keys are
        // not equal.
        return redirect === other.redirect
    }

    override fun hashCode(): Int = redirect?.hashCode() ?: 0

    /**
     * Yields "Onboarding complete (redirect to …)" with the key's text, or just "Onboarding
     * complete" when redirect is null.
     */
    override fun toString(): String = "Onboarding complete${redirect?.let { " (redirect to $it)" } ?: ""}"
}
