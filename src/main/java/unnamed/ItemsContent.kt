package unnamed

/** The orient my savings screen's rows. */
data class ItemsContent(val items: List<CardItemTitle>) : UiResult
