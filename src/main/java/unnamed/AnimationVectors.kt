/*
 * Copies AnimationVectors: copyOf fills a fresh vector from the receiver, and copyFrom overwrites
 * the receiver from a source of the same type.
 */
package unnamed
import androidx.compose.animation.core.AnimationVector

fun <T : AnimationVector> T.copyOf(): T = newInstance().also { target ->
    for (i in 0 until target.size) {
        target[i] = this[i]
    }
}

fun <T : AnimationVector> T.copyFrom(source: T) {
    for (i in 0 until size) {
        this[i] = source[i]
    }
}

/**
 * The unchecked cast relies on newVector returning the receiver's own concrete vector type.
 */
@Suppress("UNCHECKED_CAST")
fun <T : AnimationVector> T.newInstance(): T = this.newVector() as T

// Creates a one-dimensional vector holding the given value
fun toAnimationVector(v1: Float): AnimationVector1D = AnimationVector1D(v1)
