/*
 * A UI result with no payload, usable as a shared singleton marker.
 */
package unnamed

object UnspecifiedMarker : UiResult
