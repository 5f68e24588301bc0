package unnamed

/**
 * Sealed, so every subclass must be in this package and module. title is the text the title row shows.
 */
sealed class TitledItem3(override val title: Message) : MenuEntry(), HasTitle
