package fr.lantabex.pulsar.accounts.ui.product.loan

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.ColoredAmount
import unnamed.HeaderBalance
import unnamed.placeholderBalance

/** The amount in the given colour (a colour resource or theme attribute); none without an amount. */
internal fun Amount?.toDisplayAmount(color: Int): HeaderBalance? =
    this?.let { HeaderBalance(ColoredAmount(it.formatted(), color)) }

/** The balance placeholder, shown while no amount is known. */
internal fun emptyDisplayAmount(): HeaderBalance = placeholderBalance()

/** The periodicity label sent by the server (e.g. "MENSUELLE"), shown capitalised ("Mensuelle"). */
internal fun formatPeriodicity(periodicity: String): String =
    periodicity.lowercase().replaceFirstChar { it.titlecase() }
