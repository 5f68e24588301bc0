package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import unnamed.OperationStep

/**
 * Being sealed, the subclasses must stay in this package and module, and each supplies one id per
 * step.
 */
sealed class SecurPassTransactionDescription(open val toConfirm: Int,
                                             open val confirmed: Int,
                                             open val expired: Int,
                                             open val denied: Int) {
    /**
     * The when has no else, so adding an OperationStep value breaks compilation until it is mapped
     * here.
     */
    fun getDescriptionStep(contextStep: OperationStep) =
        when (contextStep) {
            OperationStep.TO_CONFIRM -> toConfirm
            OperationStep.CONFIRMED -> confirmed
            OperationStep.EXPIRED -> expired
            OperationStep.DENIED -> denied
        }
}
