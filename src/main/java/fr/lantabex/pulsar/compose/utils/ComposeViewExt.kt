/*
 * Sets the ComposeView's composition strategy to the Compose default, then renders the caller's
 * content inside ThemedContainer.
 */
package fr.lantabex.pulsar.compose.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import fr.lantabex.pulsar.compose.ui.ThemedContainer

fun ComposeView.setContentWithDefaultCompositionStrategy(
	content: @Composable () -> Unit
) {
	// Applied before setContent so this strategy governs the composition created below.
	setViewCompositionStrategy(
		ViewCompositionStrategy.Default
	)
	setContent {
		ThemedContainer(content = { content() })
	}
}
