package unnamed

import kotlin.math.abs
import kotlin.math.ln

object FlingSpline {

    private val SNAPPER = 0.35f

    private val splinePositions: FloatArray
    private val splineVelocities: FloatArray

    init {
        val numberOfSplines = 100
        // One extra sample so that index + 1 stays in range when index is 99.
        splinePositions = FloatArray(numberOfSplines + 1)
        splineVelocities = FloatArray(numberOfSplines + 1)
        BezierCurveSampler.sampleCurve(splinePositions, splineVelocities, numberOfSplines)
    }

    /**
     * Natural log of 0.35 times |velocity| over friction; velocity 1000 and friction 35 give
     * ln(10) ≈ 2.30.
     */
    fun flingDurationLog(velocity: Float, flingFriction: Float): Double {
        val l = ln((SNAPPER * abs(velocity)).toDouble() / flingFriction)
        return l
    }

    fun interpolateFling(f: Float): FlingResult {
        val positionCoefficient: Float
        val velocityCoefficient: Float
        // f of 1 or more gives position 1 and velocity 0. Otherwise, for f = 0.255, index is 25
        // and the segment runs from 0.25 to 0.26.
        val index = (100 * f).toInt()
        if (index >= 100) {
            positionCoefficient = 1.0f
            velocityCoefficient = 0.0f
        } else {
            val tInf: Float = index / 100.0f
            val tSup: Float = (index + 1) / 100.0f
            val dInf: Float = splinePositions[index]
            val dSup: Float = splinePositions[index + 1]

            // Velocity is the slope of the sampled segment; position is interpolated linearly
            // along it.
            velocityCoefficient = (dSup - dInf) / (tSup - tInf)
            positionCoefficient = dInf + (f - tInf) * velocityCoefficient
        }

        return FlingResult(
            distanceCoefficient = positionCoefficient,
            velocityCoefficient = velocityCoefficient
        )
    }

    data class FlingResult(val distanceCoefficient: Float, val velocityCoefficient: Float)

}
