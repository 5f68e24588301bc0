/*
 * Returns System.nanoTime, a monotonic reading for elapsed time, not wall-clock time.
 */
package unnamed

object NanoClock {
    fun now() = System.nanoTime()
}
