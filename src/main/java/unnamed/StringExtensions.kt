/*
 * String helpers: run a block only on non-empty text, and strip accents by NFD decomposition,
 * dropping the non-ASCII marks, then changing case in Locale.ROOT.
 */
package unnamed

import java.text.Normalizer
import java.util.Locale

fun String?.ifNotEmpty(block: (String) -> Unit) {
    if (!this.isNullOrEmpty()) {
        block.invoke(this)
    }
}

/**
 * For example, "Élève" decomposes into base letters plus accent marks, loses the marks to become
 * "Eleve", and is returned as "eleve".
 */
fun String.toAscii(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace(
        "[^\\p{ASCII}]".toRegex(),
        ""
    ).lowercase(
        Locale.ROOT
    )
}

fun String.toUpperAscii(): String {
    return Normalizer.normalize(this, Normalizer.Form.NFD).replace(
        "[^\\p{ASCII}]".toRegex(),
        ""
    ).uppercase(
        Locale.ROOT
    )
}
