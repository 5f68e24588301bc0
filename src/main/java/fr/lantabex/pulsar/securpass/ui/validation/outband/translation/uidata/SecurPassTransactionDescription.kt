package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.ContextStep

/**
 * Being sealed, the subclasses must stay in this package and module, and each supplies one id per
 * step.
 */
sealed class SecurPassTransactionDescription(open val toConfirm: Int,
                                             open val confirmed: Int,
                                             open val expired: Int,
                                             open val denied: Int) {
    /**
     * The when has no else, so adding a ContextStep value breaks compilation until it is mapped
     * here.
     */
    fun getDescriptionStep(contextStep: ContextStep) =
        when (contextStep) {
            ContextStep.TO_CONFIRM -> toConfirm
            ContextStep.CONFIRMED -> confirmed
            ContextStep.EXPIRED -> expired
            ContextStep.DENIED -> denied
        }
}
