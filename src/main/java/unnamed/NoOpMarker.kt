/*
 * Stateless singleton implementing UiResult; every reference is the same instance.
 */
package unnamed

object NoOpMarker : UiResult
