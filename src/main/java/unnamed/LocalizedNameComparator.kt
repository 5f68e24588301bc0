package unnamed

import android.content.Context
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import java.text.Collator
import java.util.Comparator
import java.util.Locale

/**
 * A comparator that compares items based on their localized names.
 * This comparator uses the [Collator] class to perform locale-sensitive string comparison
 * for French locale.
 *
 * @property context The context used to resolve localized strings.
 */
class LocalizedNameComparator(private val context: Context) : Comparator<Message> {
    override fun compare(a: Message, b: Message): Int {
        val localizedNameA = a.resolveToString(context)
        val localizedNameB = b.resolveToString(context)
        // Uses French collation rules instead of raw character codes, so accented letters sort
        // beside their base letters.
        return Collator.getInstance(Locale.FRANCE).compare(localizedNameA, localizedNameB)
    }
}
