/*
 * Settings entry with an Int status; isEnabled is true unless overridden.
 */
package unnamed

interface StatusHolder : SecurPassSettingsEntry {
    val status: Int

    val isEnabled: Boolean
        get() = true
}
