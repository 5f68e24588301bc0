/*
 * Callback that receives an integer haptic feedback type to perform.
 */
package unnamed

interface HapticFeedbackListener {

  fun performHaptic(hapticFeedbackType: Int)
}
