/*
 * Builds header balances from amounts and puts them into a TextView. For a real amount it shrinks
 * the decimal part, and for a placeholder it shrinks the whole text, using the same dimension each
 * time.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.TextView
import androidx.annotation.AttrRes

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The placeholder carries the account-balance label string in the secondary text colour, with its
 * flag false, so setBalance takes the placeholder branch for it.
 */
internal fun placeholderBalance(): HeaderBalance =
    HeaderBalance(
        ColoredAmount(
            StringResources.fromRes(R.string.balances_account_solde),
            android.R.attr.textColorSecondary
        ),
        false
    )

internal fun TextView.setBalance(balance: HeaderBalance) {
    text = if (balance.isActualAmount) {
        val formattedAmount = balance.amount.value.resolveToString(context)
        SpannableString(formattedAmount).apply {
            // The comma is treated as the decimal separator. For "12,34" the index is 2, so the
            // smaller size covers ",34" from index 2 up to length 5.
            val decimalSeparatorIndex = formattedAmount.indexOf(",")
            setSpan(
                AbsoluteSizeSpan(
                    context.dimenResToPixelSize(R.dimen.txt_three_level_text),
                    false
                ),
                decimalSeparatorIndex,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        // Balance placeholder
        this.setTextSize(
            COMPLEX_UNIT_PX,
            context.dimenResToPixelSize(R.dimen.txt_three_level_text).toFloat()
        )
        // The placeholder's size is set on the view itself, not as a span, and the real-amount
        // branch sets no text size.
        balance.amount.value.resolveToString(context)
    }
}

internal fun ColoredAmount.toHeaderBalance() = HeaderBalance(
    amount = this
)

/**
 * A null amount gives null; otherwise the amount and colorAttr, null by default, are wrapped into
 * a ColoredAmount first.
 */
fun Amount?.toHeaderBalance(@AttrRes colorAttr: Int? = null) =
    this?.let { ColoredAmount(it, colorAttr).toHeaderBalance() }
