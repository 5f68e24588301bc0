package unnamed

/**
 * Implementers must provide refresh2 in addition to everything OnboardingFlowStep declares.
 */
interface SecurPassOnboarding : OnboardingFlowStep {

    fun refresh2()
}
