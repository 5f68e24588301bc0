/*
 * The sealed class's private constructor is reachable only inside its own empty body, so it cannot
 * be instantiated or subclassed.
 */
package unnamed

sealed class NonInstantiableBase private constructor() {
}
