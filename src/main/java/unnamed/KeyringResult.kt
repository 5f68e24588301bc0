/*
 * Models keyring loading as a loading state, an error, or a loaded id.
 */
package unnamed

interface KeyringResult {
    object KeyringError : KeyringResult

    class KeyringLoaded(val keyringId: String) : KeyringResult

    object KeyringLoading : KeyringResult
}
