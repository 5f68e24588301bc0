package unnamed

/**
 * An onboarding step whose states stop at its first OnboardingComplete, so the steps after it
 * still run (see OnBoardingUseCase.processSteps).
 */
interface MandatoryFeature
