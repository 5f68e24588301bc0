/*
 * Web view that copies each non-null touch event into an unbounded channel before the normal touch
 * handling, and exposes those events as a Flow. Because the channel is unlimited, trySend does not
 * fail for lack of space, and events queue until collected.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent

import com.urbanairship.webkit.AirshipWebView

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class TouchTrackingWebView(context: Context) : AirshipWebView(context) {
    private val touchChannel =
        Channel<MotionEvent>(
            capacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.SUSPEND
        )

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { touchChannel.trySend(it) }
        return super.onTouchEvent(event)
    }

    val touchEvents: Flow<MotionEvent> get() = touchChannel.receiveAsFlow()
}
