/*
 * Supplies one shared, stateless creator of ToasterLoadingProgressBar views, in the (Context) ->
 * view shape that AndroidView takes as its factory.
 */
package fr.lantabex.pulsar.compose.ui

import android.content.Context
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar

class ToasterFactory private constructor() : (Context) -> ToasterLoadingProgressBar {
    override fun invoke(context: Context): ToasterLoadingProgressBar {
        return ToasterLoadingProgressBar(context)
    }

    companion object {
        val FACTORY: ToasterFactory = ToasterFactory()
    }
}
