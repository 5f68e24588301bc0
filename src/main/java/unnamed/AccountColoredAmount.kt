/*
 * Pairs a ColoredAmount with a sign flag and exposes its color attribute and formatted message.
 * Both secondary constructors take isPositive from amount.isPositive(). One builds the
 * ColoredAmount with a single color attribute. The other passes separate success, error and zero
 * attributes. createBackgroundDrawable uses the same flag to decide whether any background exists.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.IntRange
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class AccountColoredAmount internal constructor(
    private val coloredAmount: ColoredAmount,
    val isPositive: Boolean
) {
    constructor(amount: Amount, colorAttr: Int) : this(
        ColoredAmount(amount, colorAttr), amount.isPositive()
    )

    constructor(amount: Amount,
                successColorAttr: Int,
                errorColorAttr: Int,
                zeroColorAttr: Int) : this(
        ColoredAmount(amount,
            successColorAttr,
            errorColorAttr,
            zeroColorAttr),
        amount.isPositive())

    @AttrRes
    fun getColor(): Int = coloredAmount.colorAttr

    /**
     * Gives 1 when the amount is positive and 0 otherwise, so callers can rely on the declared
     * 0..1 range.
     */
    @IntRange(from = 0, to = 1)
    fun getSignValue(): Int = if (isPositive) 1 else 0

    val formattedAmount: Message
        get() = coloredAmount.value

    fun createBackgroundDrawable(context: Context): Drawable? {
        var background: Drawable? = null
        // Non-positive amounts get no shape, so the caller receives null and should leave the
        // background unset.
        if (isPositive) {
            val shape = MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, context.resources.getDimension(DimenRes.CORNER_RADIUS_SMALL))
                    .build()
            )
            shape.setTint(ContextColors.resolve(context, ColorRes.BACKGROUND))
            // The alpha of 20 on the 0..255 Drawable scale keeps the tinted rounded shape faint
            // behind the content.
            shape.alpha = 20
            background = shape
        }
        return background
    }
}
