package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import unnamed.ThemeAttrs
import unnamed.getColorCompat
import unnamed.getColorFromAttr

/**
 * Badge bicolore : une couleur pour la moitié gauche, une autre pour la moitié droite.
 */

class BankBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Defaults come from the theme, so a badge with no setColors call shows the primary colour on
     * the left and the secondary on the right.
     */
    private var leftColor: Int = context.getColorFromAttr(ThemeAttrs.primaryColor)

    private var rightColor: Int = context.getColorFromAttr(ThemeAttrs.secondaryColor)

    /**
     * One paint is reused for both halves, and onDraw only swaps its colour, so nothing is
     * allocated per frame.
     */
    private val paint: Paint = Paint()

    /**
     * Applique des couleurs aux moitiés droites et gauches du badge.
     *
     * @param leftColor couleur de la moitié gauche
     * @param rightColor couleur de la moitié droite
     */
    fun setColors(@ColorInt leftColor: Int, @ColorInt rightColor: Int) {
        this.leftColor = leftColor
        this.rightColor = rightColor
        // The colours are read only in onDraw, so without invalidate the new pair would not show
        // until some other redraw.
        invalidate()
    }

    /**
     * Applique des couleurs aux moitiés droites et gauches du badge.
     *
     * @param leftColorId id de la couleur de la moitié gauche
     * @param rightColorId id de la couleur de la moitié droite
     */
    fun setColorResources(@ColorRes leftColorId: Int, @ColorRes rightColorId: Int) {
        // Resource ids are resolved to colours once, here; the badge then keeps the resolved
        // values only.
        setColors(
            leftColor = context.getColorCompat(leftColorId),
            rightColor = context.getColorCompat(rightColorId)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()

        // Dessin de la moitié gauche
        paint.color = leftColor
        // The split is at width / 2 as a float, so an odd width such as 41 px gives two halves of
        // 20.5 px each.
        canvas.drawRect(0f, height, width / 2, 0f, paint)
        // dessin de la moitié droite
        paint.color = rightColor
        canvas.drawRect(width / 2, height, width, 0f, paint)
    }

}
