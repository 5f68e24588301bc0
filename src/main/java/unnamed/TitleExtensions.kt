/*
 * Turns a string into a Message, falling back to the default title resource only when the string
 * is empty.
 */
package unnamed

fun String.toTitle(): Message = if (this.isNotEmpty()) StringResources.fromString(this) else StringResources.fromRes(Strings.defaultTitle)
