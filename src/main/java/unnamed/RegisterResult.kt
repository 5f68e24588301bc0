/*
 * Four result constants; exhaustive when expressions must cover each one.
 */
package unnamed

public enum class RegisterResult {
    SUCCESSFUL, REREGISTER, CANCELLED, ALREADY_SELECTED,
}
