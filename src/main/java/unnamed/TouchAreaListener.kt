/*
 * Runs a stored action when the first touch of a gesture lands inside a rectangle, through the
 * onDown callback of a GestureDetector. update replaces both the area and the action, so one
 * listener can follow a moving target. A null area means no touch triggers the action. The other
 * gesture callbacks do nothing.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * A GestureDetector.OnGestureListener that runs an action when a press lands inside the touchable area
 */
class TouchAreaListener(private var touchableArea: RectangularFocus? = null, private var touchAction: () -> Unit = { }) : GestureDetector.OnGestureListener {

    fun update(touchableArea: RectangularFocus?, touchAction: () -> Unit) {
        this.touchableArea = touchableArea
        this.touchAction = touchAction
    }

    override fun onDown(event: MotionEvent): Boolean {
        touchableArea?.let { touchableArea ->
            val xMin = touchableArea.focusX
            val xMax = touchableArea.focusX + touchableArea.focusWidth

            // Both edges count as inside: with focusX 10 and focusWidth 20, any x from 10 to 30
            // passes this check.
            if (event.x in xMin..xMax) {
                val yMin = touchableArea.focusY
                val yMax = touchableArea.focusY + touchableArea.focusHeight

                if (event.y in yMin..yMax) {
                    touchAction()
                }
            }
        }

        // Returns true for every down event, whether or not it hit the area, so the detector
        // reports each down as handled.
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return true
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }
}
