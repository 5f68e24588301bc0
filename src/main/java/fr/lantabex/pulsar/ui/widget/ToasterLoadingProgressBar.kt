/*
 * Shows an overlay with a loading indicator and a message, then swaps in a result message and an
 * optional action button before fading out. showMessage makes it visible and starts loading. The
 * other show variants go through displayMessage, which waits for the indicator to finish,
 * cross-fades the text, and then either schedules a hide after three seconds or shows the action
 * button. pendingCallback holds one callback that runs once after the overlay is hidden, and
 * hideTask is the shared runnable posted for delayed hides.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.max
import unnamed.ColorResIds
import unnamed.ContextColors
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.StringResIds
import unnamed.announceForAccessibility
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.viewDpToPx
import unnamed.withAlpha

class ToasterLoadingProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {

    private val progressIndicator: PulsarCircularProgress
    private val messageView: TextView
    private val actionButton: Button

    /**
     * Set by displayMessage or dismiss, where a later call replaces an earlier one; it is invoked
     * and cleared once the overlay has faded out.
     */
    private var pendingCallback: (() -> Unit)? = null
    private var shownAtMillis: Long = 0L

    private val hideTask = Runnable {
        hideAnimated()
    }

    init {
        View.inflate(context, LayoutIds.toaster_loading_progress_bar, this)
        progressIndicator = findViewById(ResourceIds.toasterProgress)
        messageView = findViewById(ResourceIds.toasterMessage)
        actionButton = findViewById(ResourceIds.toasterAction)

        // Starts transparent and gone so that the fadeIn in showMessage animates from nothing.
        if (!isInEditMode) {
            alpha = 0f
            visibility = View.GONE
        }

        setBackgroundColor(
            ContextColors.getColor(context, ColorResIds.toasterBackgroundColor)
                .withAlpha(76)
        )
        elevation = viewDpToPx(this, 16).toFloat()

        // A clickable view consumes touches, so they do not reach the views beneath; being
        // focusable lets showMessage request focus.
        isClickable = true
        isFocusable = true
    }

    private fun dispatchMessage(message: String?, callback: (() -> Unit)?) {
        // With no action callback the overlay hides itself after 3000ms. Otherwise it stays until
        // the button is pressed, and message becomes the button label.
        if (callback == null) postDelayed(hideTask, 3000L)
        else showActionButton(message, callback)
    }

    private fun displayMessage(
        msg: String?, actionText: String?,
        onMessageCallback: (() -> Unit)?,
        onActionCallback: (() -> Unit)?
    ) {
        // Overwrites any callback an earlier dismiss stored.
        pendingCallback = onMessageCallback
        progressIndicator.finishLoading(false) {
            // A null msg leaves the current text in place and goes straight to the action or hide
            // step.
            if (msg == null) {
                dispatchMessage(actionText, onActionCallback)
            } else {
                messageView.visibility = View.VISIBLE
                messageView.fadeOut(200L).withEndAction {
                    messageView.text = msg
                    messageView.fadeIn(200L).withEndAction {
                        dispatchMessage(actionText, onActionCallback)
                    }
                }
            }
        }

    }

    private fun showActionButton(message: String?, onActionCallback: () -> Unit) {
        // Made visible at zero alpha so the fadeIn below animates. A click runs the action and
        // then hides, which also runs pendingCallback.
        actionButton.alpha = 0f
        actionButton.visibility = View.VISIBLE

        actionButton.text = message
        actionButton.setOnClickListener {
            onActionCallback()
            hideAnimated()
        }

        actionButton.fadeIn(200L)
    }

    fun showMessageWithActions(
        message: String?, actionMessage: String?,
        onMessageCallback: (() -> Unit)?,
        onActionCallback: (() -> Unit)?
    ) = displayMessage(
        message, actionMessage,
        onMessageCallback, onActionCallback
    )

    fun showMessageResource(message: Int, onMessageCallback: (() -> Unit)? = null) =
        showMessageWithCallback(context.getString(message), onMessageCallback)

    fun showMessageWithCallback(
        message: String? = null, onMessageCallback: (() -> Unit)? = null
    ) = displayMessage(message, null, onMessageCallback, null)

    /** The loader turns into the generic error message. */
    fun showDefaultError() = showMessageResource(unnamed.R.string.generic_error_message)

    fun showResourceMessage(@StringRes message: Int = StringResIds.loader_content_description) =
        showMessage(context.getString(message))

    fun showMessage(message: CharSequence) {
        shownAtMillis = System.currentTimeMillis()

        visibility = View.VISIBLE
        progressIndicator.startLoadAnimation()
        actionButton.visibility = View.GONE

        messageView.text = message
        requestFocus()
        // Cancels a hide scheduled by an earlier message or dismiss, so it cannot close this new
        // message.
        removeCallbacks(hideTask)
        this.fadeIn(200L)

        context.announceForAccessibility(message.toString())
    }

    /**
     * Keeps the overlay up for at least one second after showMessage: shown 300ms ago means a
     * 700ms wait, and shown 1500ms ago means none. When the overlay is not visible, the callback
     * runs at once.
     */
    fun dismiss(callback: (() -> Unit)? = null) {
        pendingCallback = callback
        if (visibility == View.VISIBLE) {
            val timeDiff = System.currentTimeMillis() - shownAtMillis
            val timeToWait = max(0L, 1000L - timeDiff)
            postDelayed(hideTask, timeToWait)
        } else {
            pendingCallback?.invoke()
            pendingCallback = null
        }
    }

    private fun hideAnimated() {
        // Visibility turns GONE only after the fade ends, and the callback runs after that.
        fadeOut(200L).withEndAction {
            visibility = View.GONE
            pendingCallback?.invoke()
            pendingCallback = null
        }
    }

    companion object
}
