/*
 * Singleton onboarding step for the loading state, printed as Loading.
 */
package unnamed

object OnboardingStepLoading : PrivateConstructorBase() {
    override fun toString(): String = "Loading"
}
