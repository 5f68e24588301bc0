package unnamed

/** An entry of the documents hub: its picto, title, description and the feature it opens. */
data class MenuItemModel(
    val drawable: Int?,
    val titleString: String,
    val description: String,
    val tag: BlueFeature
)
