package unnamed

/**
 * What the customization screen asks of its presenter: build the list again, or skip the
 * information message and build it again.
 */
interface SynthesisCustomizeContract {
    fun onValidated()
    fun onSkip()
}
