package unnamed

/**
 * Content of a label: either a text or a title.
 */
sealed interface LabelContent {

    /**
     * Represents text content.
     *
     * @param text the text content
     */
    class Text constructor(
        override val text: Message
    ) : LabelContent, TextHolder {
        /**
         * Equality and hash depend only on text, so two Text instances with equal text are
         * interchangeable as keys.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Text) return false

            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Text(text=$text)"
        }
    }

    /**
     * Represents title content.
     *
     * @param title the title content
     */
    class Title constructor(
        override val title: Message
    ) : LabelContent, HasTitle {
        /**
         * Equality uses title alone; a Title never equals a Text, even when both wrap the same
         * holder.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Title) return false

            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            return title.hashCode()
        }

        override fun toString(): String {
            return "Title(title=$title)"
        }
    }
}
