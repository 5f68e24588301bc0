/*
 * Exposes an enabled flag as an observable Boolean State.
 */
package unnamed

interface EnabledStateSource {
    fun observeEnabled(): State<Boolean>
}
