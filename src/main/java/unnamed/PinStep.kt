package unnamed

/**
 * Étapes de la création du PIN.
 */
sealed interface PinStep {
    /**
     * Steps of PIN creation. Only PinCreation carries state.
     */
    object Intro : PinStep
    data class PinCreation(
        val displayDifferentPinError: Boolean = false,
    ) : PinStep
    object Confirmation : PinStep
    object Success : PinStep
}
