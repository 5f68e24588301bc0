package unnamed

import androidx.compose.runtime.Composable

class ContentSlotModel {
    /**
     * Both properties must be assigned before use. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textStyle: TextStyleModel
    lateinit var content: @Composable (color: String) -> Unit
}
