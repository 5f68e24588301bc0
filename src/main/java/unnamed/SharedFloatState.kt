/*
 * Holds an overridable float setting, created by g.c from a lambda that returns 1.0f.
 */
package unnamed

import androidx.compose.runtime.g

val floatState: OverridableSetting<Float> = g.c { 1.0f }
