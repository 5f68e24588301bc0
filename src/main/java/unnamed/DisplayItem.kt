/*
 * Models the kinds of entries a content list can render, from titles and text to links,
 * illustrations and an error block, as one sealed interface so that a `when` over them can be
 * exhaustive.
 */
package unnamed

sealed interface DisplayItem {

    data class VisaPicto(val pictoLink: String) : DisplayItem

    data class Text(val text: Message) : DisplayItem

    data class Benefit(val image: String, val text: String, val link: String) : DisplayItem

    data class SubTitle(val text: Message) : DisplayItem

    data class NumberedText(override val number: Int, override val text: Message) : DisplayItem, NumberedTextItem

    data class MentionText(val text: Message) : DisplayItem

    data class Illustration(val illustration: Int) : DisplayItem

    data class Link(var title: Message, var link: String) : DisplayItem

    data class MainTitle(val title: Message) : DisplayItem

    /**
     * Without arguments, the title comes from the common error title resource, and the description
     * and icon stay null.
     */
    data class Error(
        override val title: Message = getString(CommonStringResources.errorTitle),
        override val description: Message? = null,
        override val iconResId: Int? = null
    ) : DisplayItem, TitleDescriptor
}
