/*
 * Three phases, declared in the order Initial, Main, Final.
 */
package unnamed

enum class Phase2 {
    Initial, Main, Final
}
