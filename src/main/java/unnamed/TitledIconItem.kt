package unnamed

interface TitledIconItem {
    /**
     * Implementers that do not override the icon get DrawableIds.defaultIcon.
     */
    val iconResId: Int
        get() = DrawableIds.defaultIcon
    val title: Int
    val subtitleResId: Int?
}
