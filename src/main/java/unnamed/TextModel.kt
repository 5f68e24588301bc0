package unnamed

/** A settings row showing a plain text, such as the app information footer. */
data class TextModel(val text: Message) : SettingMenuEntry
