package unnamed

/**
 * Implementers must provide refresh2 in addition to everything OnboardingFlowStep declares.
 */
interface Refreshable2 : OnboardingFlowStep {

    fun refresh2()
}
