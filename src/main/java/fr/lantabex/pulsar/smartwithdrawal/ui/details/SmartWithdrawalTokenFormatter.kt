package fr.lantabex.pulsar.smartwithdrawal.ui.details

import unnamed.SmartWithdrawalTokenModel

/**
 * The units shown after a code's amount and validity duration: the server's label of the amount
 * (its code when it has none) and the code of the duration's unit.
 */
internal object SmartWithdrawalTokenFormatter {

    fun amountSuffix(token: SmartWithdrawalTokenModel): String =
        token.montantRetraitLabel ?: token.montantRetraitCode.orEmpty()

    fun durationSuffix(token: SmartWithdrawalTokenModel): String = token.dureeValiditeJetonCode.orEmpty()
}
