package unnamed

/**
 * An advertising row: an image, an optional title, a description and the text of its link.
 */
interface AdContent : LabeledItem2 {
    val image: Int
    override val title: Int?
    override val description: Int
    val clickableText: Int

    // The row binder (CallbackItemBinder) shows the image as its icon and the link text as its label.
    override val iconRes: Int get() = image
    override val labelRes: Int get() = clickableText
}
