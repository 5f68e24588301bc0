/*
 * Factory and combinator functions for Compose WindowInsets. Each one only passes its arguments to
 * a wrapping class, so the actual behavior lives in FixedInsets, ExcludedInsets,
 * UnionIntrinsicSize, SidesInsets and InsetsPaddingValues.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets

fun insetsOf(left: Int, top: Int, right: Int, bottom: Int): WindowInsets =
    FixedInsets(left, top, right, bottom)

fun WindowInsets.exclude(insets: WindowInsets): WindowInsets =
    ExcludedInsets(this, insets)

fun WindowInsets.union(insets: WindowInsets): WindowInsets =
    UnionIntrinsicSize(this, insets)

fun WindowInsets.only(sides: Int): WindowInsets =
    SidesInsets(this, sides)

fun WindowInsets.asPaddingValues(density: ScreenDensity): PaddingProvider =
    InsetsPaddingValues(this, density)
