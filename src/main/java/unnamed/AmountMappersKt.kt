/*
 * Maps a nullable Amount to a ColoredAmount and keeps null as null.
 */
package unnamed

import androidx.annotation.AttrRes
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

fun Amount?.toAmountViewModel(@AttrRes colorAttr: Int? = null): ColoredAmount? =
    if (this != null)
        ColoredAmount(this, colorAttr)
    else
        null
