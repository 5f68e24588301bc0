/*
 * Combines the stored email and the form fields into what the contact form needs. This is the
 * typed email only when it differs from the stored one, plus the field whose label matches the
 * chosen subject.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import io.reactivex.rxjava3.functions.BiFunction

class EmailObjectMatcher(
    private val email: String,
    private val emailObject: String
) : BiFunction<String, List<CodeLabelTypeWapi>, Pair<String?, CodeLabelTypeWapi>> {

    override fun apply(
        redactedEmail: String,
        objects: List<CodeLabelTypeWapi>
    ): Pair<String?, CodeLabelTypeWapi> {

        val resultEmail: String? =
            email.takeIf { it != redactedEmail }

        // Throws IllegalStateException when no label equals emailObject, which fails the whole
        // zipped send.
        val resultObject: CodeLabelTypeWapi = objects.firstOrNull { it.label == emailObject }
            ?: error("emailObject not found")

        return Pair(resultEmail, resultObject)
    }
}
