package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import unnamed.DrawableIds
import unnamed.StringResIds
import unnamed.StyleableIds
import unnamed.getDrawableCompat

/**
 * Affiche un code PIN sous forme de boites à cocher, cochées au fur et à mesure de la saisie
 * de l'utilisateur.
 */

class CodePin @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The order of the constants is the index stored in the pinStyle attribute; reordering them
     * changes which style an existing layout gets.
     */
    enum class PinStyle(@DrawableRes private val drawableRes: Int) {
        RING(DrawableIds.pinRing),
        FILLED(DrawableIds.pinFilled);

        @DrawableRes
        fun getDrawableRes(): Int = drawableRes
    }

    private var pinStyleRes = PinStyle.RING.getDrawableRes()

    private lateinit var pins: List<CheckBox>

    init {
        orientation = HORIZONTAL

        context.obtainStyledAttributes(attrs, StyleableIds.CodePin, defStyleAttr, 0).apply {
            val value = getInt(StyleableIds.CodePin_pinStyle, -1)
            // A missing attribute (-1) falls back to RING. An index beyond the constants throws.
            pinStyleRes = (if (value >= 0) PinStyle.values()[value] else PinStyle.RING).getDrawableRes()
            // The typed array must be recycled once it has been read; pinStyleRes is set first, so
            // the boxes created afterwards use it.
            recycle()
        }

        if (isInEditMode) {
            setCodeLength(4, "1")
        }
    }

    /**
     * Créé une boite à cocher représentant un chiffre.
     *
     * @return boite à cocher
     */
    private fun createPinBox(): CheckBox = CheckBox(context).apply {
        // application du drawable du style du PIN
        buttonDrawable = context.getDrawableCompat(pinStyleRes)
        // The boxes only reflect the typed code, so touching them must not toggle them.
        isClickable = false

        // La description accessible est portée par le composant lui-même
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Créé [length] boites à cocher représentant les chiffres du PIN.
     *
     * @param length nombre de représentations du PIN
     * @param codePin valeur de remplissage
     */
    fun setCodeLength(length: Int, codePin: String = "") {
        // on supprime d'abord les vues précédentes
        removeAllViews()
        // et on crée les informations checkbox selon la longueur de pin exigée
        pins = (0 until length).mapNotNull { createPinBox() }
        // on ajoute les vues dans le layout
        pins.forEach { addView(it) }
        // Boxes fill from the left, one per character; a code longer than length simply checks
        // every box.
        updateChecked(codePin)
        // Focus goes to the layout, which carries the content description, since the boxes are
        // hidden from accessibility.
        isFocusable = true
    }

    /**
     * Met à jour les boites à cocher du PIN permettant un affichage dynamique
     * au fur et à mesure de la saisie de l'utilisateur.
     *
     * @param codePin code pin
     */
    fun updateChecked(codePin: String) {
        // pins is lateinit, so calling this before setCodeLength throws.
        pins.forEachIndexed { index, checkBox ->
            checkBox.isChecked = index < codePin.length
        }
        // Only the count of typed characters is announced, never the characters themselves.
        contentDescription = context.getString(StringResIds.codePinContentDescription, codePin.length)
    }
}
