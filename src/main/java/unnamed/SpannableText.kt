/*
 * Wraps a Message with a function that styles a Spannable using a Context. equals, hashCode and
 * toString are written by hand over both properties.
 */
package unnamed

import android.content.Context
import android.text.Spannable

class SpannableText(
    val text: Message,
    val span: Function2<Spannable, Context, Unit>,
) : Message() {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpannableText) return false

        if (text != other.text) return false
        // Function objects usually compare by identity, so two separately created identical
        // lambdas make two instances unequal.
        if (span != other.span) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + span.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpannableText(text=$text, span=$span)"
    }
}
