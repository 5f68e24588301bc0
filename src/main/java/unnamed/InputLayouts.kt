package unnamed

import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout

/**
 * A form field whose error goes away as soon as the user types in it again.
 */
fun TextInputLayout.setUpInputLayout() {
    editText?.doAfterTextChanged { error = null }
}
