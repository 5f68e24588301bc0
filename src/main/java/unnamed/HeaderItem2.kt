package unnamed

/**
 * Item to display an header.
 */
sealed interface HeaderItem2 {

    /**
     * [Title] header item.
     *
     * @property picto the [Int] resource identifier of the picture.
     * @property title the [Int] resource identifier of the title.
     */
    data class Title(
        override val picto: Int,
        override val title: Int
    ) : HeaderItem2, TitleContent

    /**
     * [Card] header item.
     *
     * @property title the [Int] resource identifier of the title.
     * @property source the source of the card.
     * @property subtitle the [Int] resource identifier of the subtitle.
     */
    data class Card(
        override val title: Int,
        override val source: DecarbonizeMobilitySource,
        override val number: Int? = null
    ) : HeaderItem2, TitledSource
}
