package unnamed

import com.google.android.material.textfield.TextInputLayout

/**
 * Gives the end icon back its own colours: the tint an error put over it is dropped.
 */
fun TextInputLayout.clearIconTint() = setEndIconTintList(null)
