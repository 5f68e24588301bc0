/*
 * A settings entry pairing a value with the fixed friendlyName title; equality compares only
 * value.
 */
package unnamed

internal data class FriendlyNameEntry(val value: String) : SecurPassSettingsEntry {

    override val title = StringIds.friendlyName

}
