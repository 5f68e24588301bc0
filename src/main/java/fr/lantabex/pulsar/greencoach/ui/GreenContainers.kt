/*
 * Wraps the shared themed and top-bar containers so every Green Coach screen gets the brand name
 * from the Green theme string resource. Callers supply only their content and an optional top bar.
 */
package fr.lantabex.pulsar.greencoach.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.ThemedContainer
import fr.lantabex.pulsar.compose.ui.TopBarContainer
import unnamed.Strings

@Composable
fun GreenThemedContainer(content: @Composable () -> Unit) {
    ThemedContainer(
        brandName = stringResource(Strings.green_theme_id),
        content = content,
    )
}

@Composable
fun GreenTopBarContainer(
    topBar: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // The padding given to content comes from TopBarContainer, so content should apply it to clear
    // the bar.
    TopBarContainer(
        brandName = stringResource(Strings.green_theme_id),
        topBar = topBar,
        content = content,
    )
}
