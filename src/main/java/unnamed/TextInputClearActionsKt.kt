/*
 * Puts an erase icon at the end of Material text input layouts and wires its clicks to a clearing
 * action. addClearAction decides once, through its predicate, whether to show the icon.
 * addClearActionWhenNotEmpty decides again after every edit, through a TextWatcher that feeds
 * updateClearAction. Both paths end in setEndIcon, which switches the layout to a custom end icon.
 * tintClearIcon instead draws a looping animated icon inside the EditText.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE

fun TextInputLayout.addClearAction(
    predicate: () -> Boolean = TrueSupplier,
    action: (EditText?) -> Unit = ClearTextAction
) {
    // The predicate is checked only once, so later changes in state never toggle the icon.
    if (predicate()) {
        // Clearing this stops an error state from showing its own icon over the erase icon.
        errorIconDrawable = null
        setEndIconWithDescription(R.drawable.shared_ic_template_circled, context.getString(R.string.default_action_erase))
        setEndIconOnClickListener {
            action(editText)
        }
    } else endIconMode = END_ICON_NONE
}

fun TextInputLayout.addClearActionWhenNotEmpty(
    action: (EditText?) -> Unit = ClearTextFallbackAction,
) {
    errorIconDrawable = null
    editText?.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateClearAction(action, s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
    // This first run makes text that is already present show the icon before any edit.
    updateClearAction(action, editText?.text)
}

private fun TextInputLayout.updateClearAction(
    action: (EditText?) -> Unit,
    text: CharSequence?
) {
    // Null and empty text both hide the icon, and a single character is enough to show it.
    if (text.isNullOrEmpty()) {
        clearEndIcon()
    } else {
        setEndIconFromResource(R.drawable.shared_ic_template_circled, R.string.default_action_erase)
        setEndIconOnClickListener {
            action(editText)
        }
    }
}

fun TextInputLayout.setEndIconFromResource(
    @DrawableRes drawableId: Int,
    @StringRes contentDescriptionId: Int
) {
    setEndIcon(DrawableResolver.resolve(context, drawableId), context.getString(contentDescriptionId))
}

fun TextInputLayout.setEndIconWithDescription(
    @DrawableRes drawableId: Int,
    contentDescription: String
) {
    setEndIcon(DrawableResolver.resolve(context, drawableId), contentDescription)
}

internal fun TextInputLayout.setEndIcon(
    endIcon: Drawable?,
    contentDescription: String
) {
    setEndIconMode(END_ICON_CUSTOM)
    setEndIconContentDescription(contentDescription)
    setEndIconDrawable(endIcon)
}

/**
 * When no EditText is attached, this returns the string "null" rather than an empty string.
 */
fun TextInputLayout.getEditTextContent() = editText?.text.toString()

fun TextInputLayout.clearEndIcon() {
    endIconMode = END_ICON_NONE
    endIconContentDescription = null
}

fun TextInputLayout.tintClearIcon() {
    // Any end icon on the layout is removed first, so only the icon inside the field appears.
    clearEndIcon()
    val vectorIcon = AnimatedVectorDrawableCompat.create(
            context,
            R.drawable.shared_ic_clear_vector
    )
    // If the drawable cannot be created, the end icon stays cleared and nothing is drawn.
    if (vectorIcon != null) {
        editText?.let {
            it.setDrawablesWithSize(
                size = context.dpToPx(16),
                right = vectorIcon,
            )
            vectorIcon.startLooping()
        }
    }
}
