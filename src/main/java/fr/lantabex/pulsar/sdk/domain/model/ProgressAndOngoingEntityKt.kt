/*
 * Turns a LimitsBapi into the data needed to show a limit as progress. It reads the threshold,
 * used and available values, caps the used value at the threshold, and derives the used/threshold
 * ratio. getOngoingColors maps that ratio to a colour and icon pair. The result carries amounts
 * only when the components required for the limit type are present.
 */
@file:JvmName("ProgressAndOngoingEntityKt")

package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.comm.bapi.model.transfer.LimitsBapi
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import unnamed.ColorResource
import unnamed.Currency2
import unnamed.IconResource
import unnamed.toDoubleOrZero

/**
 * Define trigger values ([color], [drawable]) to get a more specific color
 * according to progress ratio.
 */
fun getOngoingColors(ratio: Double): Pair<Int, Int> =
    when {
        // Below 0.5 gives LOW; for example, 250 used of 1000 gives 0.25, so LOW.
        ratio < 0.5 -> ColorResource.LOW to IconResource.LOW
        ratio >= 0.5 && ratio < 0.75 -> ColorResource.MEDIUM to IconResource.MEDIUM
        // 0.75 and above gives HIGH. A NaN ratio fails every comparison above and falls to the
        // else branch, which is also HIGH.
        ratio >= 0.75 -> ColorResource.HIGH to IconResource.HIGH
        else -> ColorResource.HIGH to IconResource.HIGH
    }

/**
 * Computes a [ProgressAndOngoingEntity] from these limits.
 */
fun LimitsBapi.toThresholdAndOngoingEntity(): ProgressAndOngoingEntity {
    val thresholdDoubleValue = limitAmount?.value
    // Null if either the threshold or the used value is missing; otherwise used is capped at the
    // threshold, so 1200 used of 1000 becomes 1000.
    val ongoingDoubleValue = thresholdDoubleValue
        ?.let { tAmountValue ->
            limitUsedAmount?.value?.let { oAmountValue ->
                oAmountValue.coerceAtMost(tAmountValue)
            }
        }
    val availableDoubleValue = limitAvailableAmount?.value
    val doubleRatio =
        thresholdDoubleValue?.let { ongoingDoubleValue?.div(it).toDoubleOrZero() } ?: 0.0
    val (color, drawable) = getOngoingColors(doubleRatio)
    val isIdTypeFr = limitType?.code == "01"
    // Code "01" needs only a threshold; every other code also needs the used and available values.
    val hasMissingComponent =
        if (isIdTypeFr) thresholdDoubleValue == null
        else thresholdDoubleValue == null || ongoingDoubleValue == null || availableDoubleValue == null
    val idType = IdType(limitType?.code.orEmpty(), limitType?.label.orEmpty())
    return when {
        // The type, colour and icon are still returned, but all three amounts are null.
        hasMissingComponent -> {
            ProgressAndOngoingEntity(
                idType,
                null,
                null,
                null,
                color,
                drawable
            )
        }
        else -> {
            // Each amount falls back to the EUROS code when its own currency code is null.
            ProgressAndOngoingEntity(
                idType,
                Amount(
                    thresholdDoubleValue.toDoubleOrZero(),
                    limitAmount?.currencyCode ?: Currency2.EUROS.getCode()
                ),
                Amount(
                    ongoingDoubleValue.toDoubleOrZero(),
                    limitUsedAmount?.currencyCode ?: Currency2.EUROS.getCode()
                ),
                Amount(
                    availableDoubleValue.toDoubleOrZero(),
                    limitAvailableAmount?.currencyCode ?: Currency2.EUROS.getCode()
                ),
                color,
                drawable
            )
        }
    }
}
