/*
 * Three modes for password entry: default, password change, and temporary password.
 */
package unnamed

enum class PasswordInputMode {

    Default,

    PasswordChange,

    TemporaryPassword
}
