/*
 * Holds one switch row of the settings menu; only configured can change after creation.
 */
package unnamed

data class SwitchDetailEntry(
    val available: Boolean,
    var configured: Boolean,
    val title: Message,
    val subtitle: Message,
    val type: SettingAction
) : SettingMenuEntry
