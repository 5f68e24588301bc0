/*
 * Extension helpers test amounts for zero or null and total a list of amounts.
 */
@file:JvmName("AmountKt")

package fr.lantabex.pulsar.sdk.domain.model.amount

import unnamed.Currency2

fun Amount.isZero(): Boolean {
    return amount == 0.0
}

fun Amount?.isNullOrZero(): Boolean {
    return this == null || amount == 0.0
}

fun List<Amount>.sum(): Amount {
    // Takes the first amount's currency, or euros if the list is empty.
    return Amount(sumByDouble { it.amount }, firstOrNull()?.currency ?: Currency2.EUROS.getCode())
}
