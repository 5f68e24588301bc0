/*
 * Extension mappers that turn model values into display Messages and fall back to the empty
 * placeholder resource, plus text normalization for comparison.
 */
package unnamed

fun AccountCategory.toPwStatus(): Message = if (this != AccountCategory.UNKNOWN) {
    StringResources.ofText(text = this.code)
} else {
    StringResources.ofResource(resId = StringResource.emptyPlaceholder)
}

fun String.toPwText(): Message = if (isNotEmpty()) {
    StringResources.ofText(text = this)
} else {
    StringResources.ofResource(resId = StringResource.emptyPlaceholder)
}

fun String?.normalizeString(): String {
    // Null maps to an empty string, and an empty input is returned unchanged, so neither reaches
    // the stripping steps.
    if (isNullOrEmpty()) return this ?: ""
    return this
            .stripAccents()
            .removePunctuations()
}

/** The text without its punctuation marks. */
fun String.removePunctuations(): String = replace(Regex("\\p{Punct}"), "")
