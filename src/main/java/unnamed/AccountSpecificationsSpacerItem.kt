package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Full-width spacer list item
val accountSpecificationsSpacerItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.fillMaxWidth().height(Spacing.space16))
}
