/*
 * Embeds the two loading-bar widgets in Compose through AndroidView, each built by its shared
 * factory and configured by a remembered update block that runs the caller's lambda or shows the
 * given text.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar

@Composable
fun ActionLoader(
    title: String,
    update: (ToasterLoadingProgressBar.() -> Unit)? = null
) {
    // Without a custom update block, the loader just shows the title
    val block = remember<ToasterLoadingProgressBar.() -> Unit>(update, title) {
        {
            if (update != null) {
                // A caller-supplied update fully replaces the default, so the title is shown only
                // if that lambda shows it.
                update(this)
            } else {
                showMessage(title)
            }
        }
    }

    // Because block is remembered, AndroidView gets the same block until update or title changes,
    // and only then does it reapply a new one to the existing view.
    AndroidView(
        factory = ToasterFactory.FACTORY,
        modifier = Modifier.fillMaxWidth(),
        update = block
    )
}

@Composable
fun ContentLoader(
    title: String,
    subtitle: String? = null,
    update: (ContentLoadingProgressBar.() -> Unit)? = null
) {
    // Without a custom update block, the loader just shows the title and subtitle
    val block = remember<ContentLoadingProgressBar.() -> Unit>(update, title, subtitle) {
        {
            if (update != null) {
                update(this)
            } else {
                show(title, subtitle)
            }
        }
    }

    // Same pattern as ActionLoader, but subtitle is also a remember key, so changing only the
    // subtitle still yields a new block.
    AndroidView(
        factory = ContentFactory.FACTORY,
        modifier = Modifier.fillMaxWidth(),
        update = block
    )
}
