/*
 * Subclasses Throwable directly, so catching Exception does not catch it.
 */
package unnamed

class ResultException(s: String) : Throwable(s)
