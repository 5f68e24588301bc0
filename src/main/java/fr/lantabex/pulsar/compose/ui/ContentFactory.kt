/*
 * Supplies one shared, stateless creator of ContentLoadingProgressBar views, in the (Context) ->
 * view shape that AndroidView takes as its factory.
 */
package fr.lantabex.pulsar.compose.ui

import android.content.Context
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar

class ContentFactory private constructor() : (Context) -> ContentLoadingProgressBar {
    override fun invoke(context: Context): ContentLoadingProgressBar {
        return ContentLoadingProgressBar(context)
    }

    companion object {
        val FACTORY: ContentFactory = ContentFactory()
    }
}
