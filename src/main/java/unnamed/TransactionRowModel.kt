package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface

/**
 * What a history row shows of a transaction: its label as title, its other labels as details, and
 * its signed amount, coloured and in bold for credits.
 */
data class TransactionRowModel(val transaction: TransactionLightUIModel) {
    val title: Message = StringResources.fromString(transaction.label.orEmpty())
    val details: Message = StringResources.fromString(listOfNotNull(transaction.label2, transaction.label3).filter { it.isNotBlank() }.joinToString(" "))
    val amount: RowAmount = RowAmount(ColoredAmount(transaction.amount))

    class RowAmount(coloredAmount: ColoredAmount) {
        val text: Message = coloredAmount.value
        val colorRes: Int = coloredAmount.colorAttr
        val typefaceStyle: Int = if (coloredAmount.colorAttr == ThemeAttrs.positiveAmountColor) Typeface.BOLD else Typeface.NORMAL

        /** The amount has no background of its own: the row's shows through. */
        fun backgroundTint(context: Context): ColorStateList? = null
    }
}
