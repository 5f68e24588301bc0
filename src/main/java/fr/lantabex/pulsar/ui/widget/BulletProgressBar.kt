package fr.lantabex.pulsar.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import kotlin.math.min
import unnamed.ColorAttrs
import unnamed.ThemeAttrs
import unnamed.dpToPx
import unnamed.getColorCompat
import unnamed.getColorFromAttr

/**
 * Barre de progression à bullets.
 *
 *  - [selectedBulletIndex] désigne le bullet à partir duquel la progression est dessinée avec la
 *    couleur de [selectionPaint]
 *
 *  - [createProgressAnimator] anime la progression (entre 0 et 1)
 */

class BulletProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Starts at .5 so that there is a visible progress value before any animator runs.
     */
    private var progress: Float = .5f

    /**
     * Nombre de bullets
     */
    var bulletCount: Int = if (isInEditMode) 4 else 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Position relative du bullet sélectionné.
     */
    var selectedBulletIndex: Int = if (isInEditMode) 1 else 0
        set(value) {
            field = value
            invalidate()
        }

    /** Couleur des bullets */
    private val bulletPaint = Paint().apply {
        color = context.getColorCompat(if (isInEditMode) ColorAttrs.bulletPreviewColor else ColorAttrs.bulletColor)
        isAntiAlias = true
    }

    /** Couleur du bullet sélectionné */
    private val selectionPaint = Paint().apply {
        color = context.getColorFromAttr(ThemeAttrs.primaryColor)
        isAntiAlias = true
    }

    private val progressRect = RectF()

    private fun updateProgress(valueAnimator: ValueAnimator) {
        // The animator runs from 0 to 1, so its animated fraction equals its value and can be used
        // directly as progress.
        progress = valueAnimator.animatedFraction
        invalidate()
    }

    /**
     * Animateur de progression.
     *
     * @param duration durée de l'animation
     */
    fun createProgressAnimator(duration: Long): ValueAnimator =
        ValueAnimator.ofFloat(MIN_PROGRESS, MAX_PROGRESS).apply {
        setDuration(duration)
        // Each frame sets progress and invalidates; the caller still has to start the returned
        // animator.
        addUpdateListener { updateProgress(it) }
    }

    /**
     * Redéfinie la couleur des bullets de la barre de progression.
     *
     * @param colorInt couleur
     */
    fun setBulletColor(@ColorInt colorInt: Int) {
        bulletPaint.color = colorInt
        invalidate()
    }

    /**
     * Redéfinie le couleur sur laquelle progress est appliqué lors de l'affichage.
     *
     * @param colorInt couleur
     */
    fun setSelectionColor(@ColorInt colorInt: Int) {
        selectionPaint.color = colorInt
        invalidate()
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.apply {
            // The height is forced to 8 dp whatever the layout asks for, which bounds the radius
            // computed in onDraw.
            height = context.dpToPx(8)
        }
        super.setLayoutParams(params)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bulletCount > 0) {
            // Déterminer le rayon du rond en fonction du nombre de rond
            // on tient compte de la hauteur du composant et de la largeur d'écran
            val radius = min(height / 2f, width / ((bulletCount * 2f + 1f) * 2f))
            // défini les absques de départ
            val x0 = width / 2f - bulletCount * radius
            val y = height / 2f

            // Dessin des ronds représentant les étapes non sélectionnées
            (0..bulletCount * 2 step 2).forEach { position ->
                canvas.drawCircle(
                    x0 + bulletOffset(position, radius),
                    y,
                    radius,
                    bulletPaint
                )
            }

            // Progress is drawn from the selected bullet over 4 radii, which is the distance to
            // the next bullet (2 steps × 2 radii).
            val xSelected = x0 + bulletOffset(selectedBulletIndex * 2, radius)
            // Dessin de la progression
            progressRect.set(xSelected, y - radius, xSelected + 4 * radius, 2 * radius)
            canvas.drawRect(progressRect, bulletPaint)
            canvas.drawCircle(xSelected, y, radius, selectionPaint)
            // The same rectangle is reused and shortened in proportion to progress; at 0 it has no
            // width and only the end circle shows.
            progressRect.set(xSelected, y - radius, xSelected + 4 * radius * progress, 2 * radius)
            canvas.drawRect(progressRect, selectionPaint)
            canvas.drawCircle(xSelected + 4 * radius * progress, y, radius, selectionPaint)
        }
    }

    /**
     * Décallage horizontal (offset) du le point par rapport au centre.
     *
     * @param step étape (que multiples pair)
     * @param radius rayon des ronds
     * @return décalage horizontal du rond
     */
    private fun bulletOffset(step: Int, radius: Float) =
        (step - (bulletCount + 1) / 2) * 2 * radius

    companion object {
        private const val MIN_PROGRESS = 0f
        private const val MAX_PROGRESS = 1f
    }
}
