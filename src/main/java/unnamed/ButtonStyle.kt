/*
 * Visual variants a button can take: default, primary, secondary.
 */
package unnamed

enum class ButtonStyle {
    DEFAULT,
    PRIMARY,
    SECONDARY
}
