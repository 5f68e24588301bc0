/*
 * Shows a progress spinner with a message and optional description. It waits 500 ms after show()
 * before becoming visible, and once visible it stays on screen for at least 500 ms before hide()
 * takes effect. show() and hide() post or cancel showRunnable and hideRunnable on the view's
 * message queue. startTime records when the view became visible and is shared by both paths.
 * showError and showSuccess let the spinner finish its animation, then fade in replacement text.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.fadeIn
import unnamed.fadeOut

class ContentLoadingProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val progress: PulsarCircularProgress
    private val messageView: TextView
    private val descriptionView: TextView

    /**
     * Callback handed to hide(). It is invoked and cleared once, either by completeHide or by
     * show() when show() cancels a deferred hide.
     */
    private var pendingCallback: (() -> Unit)? = null
    private var loading = false
    private var attached = false
    val isLoading: Boolean
        get() = loading

    /**
     * Wall-clock time at which showRunnable made the view visible, or -1 when it has not. hide()
     * compares against it to enforce the 500 ms minimum.
     */
    private var startTime: Long = -1
    private val hideRunnable = Runnable {
        startTime = -1
        completeHide()
    }
    private val showRunnable = Runnable {
        startTime = System.currentTimeMillis()
        visibility = View.VISIBLE
    }

    fun hide(callback: (() -> Unit)? = null) {
        if (loading) {
            loading = false
            // When the minimum display time has not passed, this callback runs once the deferred
            // hide fires, or when a new show() drops that hide.
            pendingCallback = callback
            if (attached) {
                removeCallbacks(showRunnable)
            }
            // Example: shown at t=1000 and hidden at t=1200 gives diff=200, so hideRunnable is
            // posted 300 ms later. When startTime is -1 the view never appeared, so it is hidden
            // at once.
            val diff = System.currentTimeMillis() - startTime
            if (diff < 500 && startTime != -1L) {
                postDelayed(hideRunnable, 500 - diff)
            } else {
                completeHide()
                startTime = -1
            }
        } else {
            // Not loading, so there is nothing to wait for and the callback runs immediately.
            pendingCallback = callback
            completeHide()
        }
    }

    private fun completeHide() {
        // The callback runs before the view goes GONE.
        pendingCallback?.invoke()
        pendingCallback = null
        visibility = View.GONE
    }

    fun showErrorRes(message: Int, description: Int? = null, onErrorCallback: (() -> Unit)? = null) {
        showError(context.getString(message), description?.let(context::getString), onErrorCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // show() posts nothing while detached, so the delayed reveal is scheduled here once
        // attached.
        if (loading && visibility != View.VISIBLE) {
            postDelayed(showRunnable, 500)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        // Both runnables were just cancelled. A hide that was still waiting out its minimum time
        // is completed by going GONE, and startTime is reset so the next show waits the full
        // delay.
        if(!loading && startTime != -1L) {
            setVisibility(View.GONE)
        }
        startTime = -1
    }

    fun show(message: CharSequence, description: CharSequence? = null) {
        if (!loading) {
            loading = true
            // Kept gone until showRunnable fires, unless still visible from an earlier show.
            if (startTime == -1L) {
                visibility = View.GONE
            }
            progress.visibility = View.VISIBLE
            progress.startLoadAnimation()
            messageView.text = message
            messageView.requestFocus()
            descriptionView.text = description
            if (attached) {
                // Cancelling a deferred hide means hideRunnable will never run its callback, so
                // the callback is run here instead. If startTime is not -1 the view is still
                // visible, and no new delay is posted.
                removeCallbacks(hideRunnable)
                pendingCallback?.invoke()
                pendingCallback = null
                if (startTime == -1L) {
                    postDelayed(showRunnable, 500)
                }
            }
        }
    }

    /**
     * Becomes visible immediately with no 500 ms delay and leaves startTime untouched, so a later
     * hide() takes the immediate path.
     */
    fun showMessageOnly(text: CharSequence?) {
        if (!loading) {
            loading = true
            progress.visibility = View.VISIBLE
            progress.startLoadAnimation()
            messageView.text = text
            if (attached) {
                removeCallbacks(hideRunnable)
            }
            visibility = View.VISIBLE
        }
    }

    fun showSuccessRes(message: Int, description: Int? = null, onSuccessCallback: (() -> Unit)? = null) {
        showSuccess(context.getString(message), description?.let(context::getString), onSuccessCallback)
    }

    fun showRes(message: Int = R.string.loading, description: Int? = null) {
        show(context.getString(message), description?.let(context::getString))
    }

    /**
     * The spinner's finish animation runs first. Without text the callback fires right after it;
     * with text the message fades out for 200 ms, is swapped, and fades in for 200 ms before the
     * callback. The description fades in over 400 ms alongside. The loading flag is not changed
     * here.
     */
    private fun transition(
        text: CharSequence?, description: CharSequence?, callback: (() -> Unit)?,
        success: Boolean
    ) {
        progress.finishLoading(success) {
            if (text == null) {
                callback?.invoke()
            } else {
                messageView.fadeOut(duration = 200).withEndAction {
                    messageView.text = text
                    messageView.fadeIn(duration = 200).withEndAction {
                        callback?.invoke()
                    }
                }
                description?.let { descriptionText ->
                    descriptionView.alpha = 0f
                    descriptionView.visibility = View.VISIBLE
                    descriptionView.text = descriptionText
                    descriptionView.fadeIn(duration = 400)
                }
            }
        }
    }

    fun showError(text: CharSequence? = null, description: CharSequence? = null, callback: (() -> Unit)? = null) =
        transition(text, description, callback, false)

    fun showSuccess(text: CharSequence? = null, description: CharSequence? = null, callback: (() -> Unit)? = null) =
        transition(text, description, callback, true)

    init {
        // Children must be inflated and looked up before any show or hide method touches them.
        inflate(context, R.layout.view_content_loading, this)
        progress = findViewById(R.id.loadingProgress)
        messageView = findViewById(R.id.loadingMessage)
        descriptionView = findViewById(R.id.loadingDescription)
    }
}
