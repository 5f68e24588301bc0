/*
 * Styles a transfer account row: one helper paints the name, bank details, user, identifier and
 * pro badge in one account text color with a tinted badge background, the other toggles the pro
 * badge.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat

internal fun TransferAccountItemBinding.applyAccountColors(context: Context) {
    val textColor = ContextColors.getColor(context, ColorResources.accountText)
    accountName.setTextColor(textColor)
    proStatus.setTextColor(textColor)
    ViewCompat.setBackgroundTintList(proStatus, ColorStateList.valueOf(ContextColors.getColor(context, ColorResources.proStatusBackground)))
    accountLayout.apply {
        bankName.setTextColor(textColor)
        showBankBadgeStyled(textColor, textColor)
        userName.setTextColor(textColor)
        accountId.setTextColor(textColor)
    }
}

/**
 * Sets the badge text color and background drawable even when the badge is hidden, so calling this
 * after applyAccountColors overrides the badge text color set there.
 */
internal fun TransferAccountItemBinding.applyProStatusColors(context: Context, isProStatus: Boolean) {
    proStatus.setVisibility(if (isProStatus) View.VISIBLE else View.GONE)
    proStatus.setTextColor(ContextColors.getColor(context, ColorResources.proStatusText))
    proStatus.setBackgroundResource(DrawableResources.proStatusBackground)
}
