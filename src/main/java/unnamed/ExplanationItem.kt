/*
 * Closed set of row models for an explanation screen, so a `when` over `ExplanationItem` can be
 * exhaustive. Several rows share the `HasTitle` or `NumberedTextItem` interfaces so that code can
 * read common fields.
 */
package unnamed

sealed interface ExplanationItem {

    data class NumberedTextView(
        override val number: Int,
        override val text: Message
    ) : ExplanationItem, NumberedTextItem

    /**
     * Holds the same fields as `NumberedTextView` but does not implement `NumberedTextItem`, so
     * code matching on that interface skips it.
     */
    data class NumberedTextViewHighlighted(
        val number: Int,
        val text: Message,
        val textToSpan: String
    ) : ExplanationItem

    data class TitleCentered(
        override val title: Message,
    ) : ExplanationItem, HasTitle

    data class ImagesExplanation(
        val startImage: Int,
        val endImage: Int
    ) : ExplanationItem

    data class Title(
        override val title: Message,
    ) : ExplanationItem, HasTitle

    data class Image(
        val image: Int
    ) : ExplanationItem


}
