/*
 * Computes a timeout in milliseconds from an original timeout and the kinds of content present.
 */
package unnamed

interface TimeoutCalculator {
  fun calculateTimeout(originalTimeoutMillis: Long, containsIcons: Boolean, containsText: Boolean,
      containsControls: Boolean): Long
}
