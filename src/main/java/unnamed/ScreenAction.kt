/*
 * Actions a screen can request: select an account or close.
 */
package unnamed

enum class ScreenAction {
    SELECT_ACCOUNT,
    CLOSE_SCREEN
}
