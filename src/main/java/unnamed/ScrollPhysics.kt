package unnamed

/**
 * Deceleration rate for physics calculations.
 */
private val DECELERATION_RATE =
        (Math.log(0.78) / Math.log(0.9)).toFloat()

/**
 * With density 2 and friction 0.015 this gives about 1853.2.
 */
fun getDeceleration(friction: Float, density: Float): Float {
    return scaleDeceleration(friction, density)
}

/**
 * Get the deceleration given friction and density.
 *
 * @param friction The friction coefficient
 * @param density The density of the screen
 */
private fun scaleDeceleration(friction: Float, density: Float) =
        density * 386.0878f * 160f * friction

/**
 * ln(0.78) / ln(0.9), about 2.358.
 */
fun getDecelerationRate() = DECELERATION_RATE
