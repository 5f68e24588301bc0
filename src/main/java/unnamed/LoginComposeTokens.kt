package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** The login screens' spacings, in the sizes their layouts use. */
object Spacings {
    val regular = 16.dp
    val semiSmall = 8.dp
}

/** The login screens' fixed sizes. */
object Dimensions {
    val avatar = 48.dp
}

/** The style of plain body texts, such as a saved user's name. */
val Typography.texts: TextStyle get() = bodyLarge
