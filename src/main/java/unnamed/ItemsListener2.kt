/*
 * Receives the full new list of onboarding flow steps whenever it changes.
 */
package unnamed

interface ItemsListener2 {
    fun onItemsChanged(newItems: List<OnboardingFlowStep>)
}
