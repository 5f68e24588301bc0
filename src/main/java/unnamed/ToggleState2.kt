/*
 * Two-state toggle whose entries carry lowercase text labels.
 */
package unnamed

enum class ToggleState2(val text: String) {
    ON("on"), OFF("off");

    companion object
}
