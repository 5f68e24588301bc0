/*
 * WebView that copies each non-null touch event into an unbounded channel, exposed as a Flow, and
 * still lets the WebView handle the event. With receiveAsFlow, each event reaches only one
 * collector.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class TouchEventWebView(context: Context) : WebView(context) {

    private val touchEvents = Channel<MotionEvent>(Channel.UNLIMITED)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let { touchEvents.trySend(it) }
        return super.onTouchEvent(event)
    }

    fun getTouchEvents() = touchEvents.receiveAsFlow()
}
