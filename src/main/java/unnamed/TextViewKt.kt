/*
 * Sets a TextView's text from a Message, or to null when absent.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

fun TextView.bindTextResource(resource: Message?) {
    text = resource?.resolveToString(context)
}
