package unnamed

/** The title of a section of the settings screen. */
data class TitleEntry(override val title: Message) : SettingMenuEntry, HasTitle
