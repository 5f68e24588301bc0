/*
 * Holds a lazy-list item lambda that draws only a full-width blank spacer of Spacing.space16
 * height.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object AccountActionsComposables {
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.fillMaxWidth().height(Spacing.space16))
    }
}
