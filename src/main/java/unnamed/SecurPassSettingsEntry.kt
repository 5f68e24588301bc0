/*
 * Declares a settings entry exposing only an integer title value.
 */
package unnamed

interface SecurPassSettingsEntry {
    val title: Int
}
