/*
 * Declares one call taking an anchor plus margin and gone margin floats.
 */
package unnamed

interface ConstraintAnchorer {
    fun constrainTo(
        anchor: androidx.constraintlayout.compose.e.c,
        margin: Float,
        goneMargin: Float
    )
}
