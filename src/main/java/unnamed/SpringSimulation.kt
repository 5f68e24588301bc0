package unnamed

import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

class SpringSimulation(
    /**
     * The position where a simulation will spring towards/oscillate around. Note that this value
     * must be set before the first of a simulation or it will throw an
     * [IllegalStateException].
     */
    private var mFinalPosition: Float) {

    /**
     * The damping ratio, how quickly a simulation comes to rest. Set with [setDampingRatio].
     */
    private var mDampingRatio = 1f
    /**
     * The square root of the stiffness constant (the natural frequency of the spring). Set with
     * [setStiffness].
     */
    private var mStiffness = sqrt(50.0)
    private var mGammaPlus = 0.0 // Cached unless damping ratio or stiffness is changed
    private var mGammaMinus = 0.0 // Cached unless damping ratio or stiffness is changed
    private var mDampedFreq = 0.0 // Cached unless damping ratio or stiffness is changed
    private var mValid = false

    /**
     * The roots are computed lazily, at most once per change of damping ratio or stiffness. mValid
     * marks the cached values as current.
     */
    private fun updateConstants() {
        if (mValid) {
            return
        }
        // A final position equal to SpringMath.unset() fails here with an IllegalStateException.
        if (mFinalPosition == SpringMath.unset()) {
            error("Error: Final position of the spring must be set before the animation " +
                    "starts")
        }
        val q: Double = mDampingRatio.toDouble() * mDampingRatio
        // Over damped: the roots are ω(−ζ ± √(ζ²−1)). For example, ζ=2 and ω=√50≈7.07 give
        // γ+≈−1.89 and γ−≈−26.39. For ζ exactly 1, nothing is cached.
        if (mDampingRatio > 1) {
            // Over damping
            mGammaPlus = (-mDampingRatio * mStiffness +
                    mStiffness * sqrt(
                q - 1))
            mGammaMinus = (-mDampingRatio * mStiffness -
                    mStiffness * sqrt(
                q - 1))
        } else if (mDampingRatio >= 0 && mDampingRatio < 1) {
            // Under damping
            mDampedFreq = (mStiffness * sqrt(1 - q))
        }
        mValid = true
    }

    /**
     * Sets the damping ratio for a simulation.
     *
     * @param dampingRatio of a simulation, defaults to 1
     * @throws IllegalArgumentException if `dampingRatio` is negative
     */
    fun setDampingRatio(dampingRatio: Float) {
        if (dampingRatio < 0) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        mDampingRatio = dampingRatio
        // Invalidates the cached roots so the next updateValues recomputes them.
        mValid = false
    }

    /**
     * Sets the stiffness, or spring constant, for a simulation.
     *
     * @param stiffness of a simulation, defaults to 50
     * @throws IllegalArgumentException if the current stiffness is not positive
     */
    fun setStiffness(stiffness: Float) {
        if (this.stiffness <= 0) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        mStiffness = sqrt(stiffness.toDouble())
        mValid = false
    }

    /**
     * The method computes what the next values of the spring position and velocity should be.
     */
    fun updateValues(
            lastDisplacementFromEquilibrium: Float, lastVelocity: Float, timeElapsed: Long
    ): Long {
        updateConstants()
        // Divides timeElapsed by 1000, so 16 becomes 0.016.
        val deltaT = timeElapsed / 1000.0
        // Shifts the motion so equilibrium sits at 0. mFinalPosition is added back to the new
        // position below.
        val l = lastDisplacementFromEquilibrium - mFinalPosition
        val c0: Double
        val c1: Double
        val c2: Double
        val c3: Double
        // c2 becomes the displacement and c3 the velocity after deltaT. The branches use the same
        // ζ thresholds as updateConstants, so the cached roots match the branch taken.
        if (mDampingRatio > 1) {
            // Over damping (2 real solutions)
            c1 = (mGammaMinus * l - lastVelocity) / (mGammaMinus - mGammaPlus)
            // c0 + c1 equals l, so the starting displacement is reproduced.
            c0 = l - c1
            c2 = c0 * exp(mGammaMinus * deltaT) + c1 * exp(mGammaPlus * deltaT)
            c3 = c0 * mGammaMinus * exp(mGammaMinus * deltaT) + c1 * mGammaPlus * exp(mGammaPlus * deltaT)
        } else if (mDampingRatio == 1.0f) {
            // Critically damped (one real solutions)
            c0 = l.toDouble()
            // The derivative at t=0 is c1 − ω·c0, so this choice makes the starting velocity equal
            // lastVelocity.
            c1 = lastVelocity + mStiffness * c0
            c2 = (c0 + c1 * deltaT) * exp(-mStiffness * deltaT)
            c3 = c1 * exp(-mStiffness * deltaT) + (c0 + c1 * deltaT) * exp(
                -mStiffness * deltaT) * -mStiffness
        } else {
            // Under damped
            val dampedFreq: Double = mDampedFreq
            c0 = l.toDouble()
            // Chosen so that x(0)=c0 and v(0)=lastVelocity for the damped oscillation.
            c1 = 1 / dampedFreq * (mDampingRatio * mStiffness * c0 + lastVelocity)
            val sin: Double = sin(dampedFreq * deltaT)
            val cos: Double = cos(dampedFreq * deltaT)
            c2 = exp(-mDampingRatio * mStiffness * deltaT) * (c0 * cos + c1 * sin)
            c3 = -mStiffness * c2 * mDampingRatio + exp(
                -mDampingRatio * mStiffness * deltaT) * (-dampedFreq * c0 * sin + c1 * dampedFreq * cos)
        }

        // The final position of the spring is 0 after translation, so set it to final position.
        val newPosition = (c2 + mFinalPosition).toFloat()
        val newVelocity = c3.toFloat()
        // Position and velocity are returned together, packed into one Long.
        return SpringMath.packFloats(newPosition, newVelocity)
    }

    val dampingRatio: Float
        get() = mDampingRatio

    /**
     * Gets the stiffness constant.
     */
    val stiffness: Float
        get() = (mStiffness * mStiffness).toFloat()

    /**
     * The cached roots do not depend on the final position, so the cache stays valid.
     */
    fun setFinalPosition(finalPosition: Float) {
        mFinalPosition = finalPosition
    }
}
