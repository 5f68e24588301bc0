/*
 * Tests whether a Message, resolved to a string with the held Context, contains filter, with
 * optional case-insensitivity.
 */
package unnamed

import android.content.Context
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class ResourceMatcher(private val context: Context) {

    fun containsText(source: Message, filter: String, ignoreCase: Boolean): Boolean {
        return source.resolveToString(context).contains(filter, ignoreCase)
    }

}
