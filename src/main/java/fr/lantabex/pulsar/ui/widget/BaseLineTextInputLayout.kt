package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import unnamed.ThemeAttrs

/**
 * [TextInputLayout] dont la baseline est celle de son champ de saisie.
 */

class BaseLineTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = ThemeAttrs.textInputLayoutStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    // Baseline du champ de saisie décalée de son padding haut, 0 sans champ de saisie.
    override fun getBaseline(): Int {
        // Baseline-aligned parents use this value, so neighbouring text lines up with the typed
        // text rather than with the layout's top.
        return editText?.let { editText ->
            editText.baseline + editText.paddingTop
        } ?: 0
    }
}
