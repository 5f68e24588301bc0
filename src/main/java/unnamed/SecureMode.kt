/*
 * Three secure-display settings: inherit the surrounding setting, force it on, or force it off.
 */
package unnamed

enum class SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
