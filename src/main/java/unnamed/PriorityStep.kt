package unnamed

/**
 * An onboarding step that runs before the others (see OnboardingPresenter.dispatchSteps).
 */
interface PriorityStep
