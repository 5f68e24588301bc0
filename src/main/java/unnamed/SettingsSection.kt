/*
 * Declares two settings sections, ACCOUNT then CUSTOMIZE, in that order.
 */
package unnamed

internal enum class SettingsSection {
    ACCOUNT, CUSTOMIZE
}
