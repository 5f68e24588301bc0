/*
 * Supplies touch timings and slop through SizeSpec properties: the double-tap timeout, a fixed 40,
 * the long-press timeout and this instance's scaled touch slop.
 */
package unnamed

import android.view.ViewConfiguration

class TouchTimeouts(
    private val viewConfiguration: ViewConfiguration
) : SizeSpec {

    override val primaryColor: Long
        get() = ViewConfiguration.getDoubleTapTimeout().toLong()

    override val secondaryColor: Long
        get() = 40L

    override val tertiaryColor: Long
        get() = ViewConfiguration.getLongPressTimeout().toLong()

    override val strokeWidth: Float
        get() = viewConfiguration.scaledTouchSlop.toFloat()
}
