package unnamed

/**
 * [SettingMenuEntry] for labels.
 */
internal data class LabelEntry(
    /**
     * Whether this label is available or not.
     */
    var available: Boolean,
    /**
     * The title of this entry.
     */
    val title: Message,
    /**
     * The type of this label.
     */
    val type: SettingAction
) : SettingMenuEntry
