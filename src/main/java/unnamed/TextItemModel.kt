package unnamed

/**
 * Model of a one-line text row (TextItemViewHolder2): the text it shows.
 */
data class TextItemModel(val text: CharSequence)
