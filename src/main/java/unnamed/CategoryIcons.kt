package unnamed

/** The icon of a category: the drawable named after its display id, if the app has one. */
fun Category.displayName(resourceWrapper: PainterCache): Int? =
    displayId?.let(resourceWrapper::getDrawableResId)
