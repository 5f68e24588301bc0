/*
 * Formats card account-number masks for display and entry, and maps carousel API cards into
 * CardEntity2.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.card.carouselview.v2.CardCarouselViewBapi

/**
 * Prepends a space to each character whose index is a positive multiple of 4, so "12345678"
 * becomes "1234 5678".
 */
fun CardVerification.spaceAccountNumber(): CardVerification = copy(
    primaryAccountNumberMask = primaryAccountNumberMask
        .mapIndexed { index, c -> if (index != 0 && index % 4 == 0) " $c" else "$c" }
        .joinToString("")
)

/**
 * Fills each '_' in order with the next userEntries character; more underscores than entries
 * throws StringIndexOutOfBoundsException, and extra entries are ignored.
 */
fun applyUserEntries(primaryAccountNumberMask: String, userEntries: String): String {
    var entryIndex = 0
    return primaryAccountNumberMask
        .map { c ->
            if(c == '_') userEntries[entryIndex++]
            else c
        }
        .joinToString("")
}

/**
 * A null characteristics, card visual or card holder falls back to an empty string.
 */
fun CardCarouselViewBapi.toCardCarouselItem() = CardEntity2(
    primaryAccountNumberMask = characteristics?.maskedPan ?: "",
    cardVisualName = characteristics?.cardVisual?.id ?: "",
    cardHolderCompanyName = cardHolder?.cardHolderCompanyName ?: ""
)
