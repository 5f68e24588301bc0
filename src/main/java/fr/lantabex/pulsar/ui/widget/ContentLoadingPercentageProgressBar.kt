package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.LayoutIds
import unnamed.ResourceIds
import unnamed.fadeIn
import unnamed.fadeOut

/**
 * Composant de chargement avec pourcentage.  Ce composant délègue l'animation de la
 * progresssion à [PulsarCircularPercentageProgress].
 */

class ContentLoadingPercentageProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val progressView: PulsarCircularPercentageProgress

    private val messageView: TextView

    private val descriptionView: TextView

    private var showing = false

    /**
     * -1 means "not shown yet"; show only posts the delayed reveal while the value is -1.
     */
    private var shownAtMillis: Long = -1

    private var onHideCallback: (() -> Unit)? = null

    private var attached = false

    private val hideRunnable = Runnable {
        shownAtMillis = -1
        hide()
    }

    private val showRunnable = Runnable {
        shownAtMillis = System.currentTimeMillis()
        // The reveal is delayed by SHOW_DELAY_MS, so a load that ends within 500 ms never appears.
        visibility = View.VISIBLE
    }

    init {
        inflate(context, LayoutIds.contentLoadingPercentageProgressBar, this)

        progressView = findViewById(ResourceIds.loadingProgressPercentage)
        messageView = findViewById(ResourceIds.loadingMessagePercentage)
        descriptionView = findViewById(ResourceIds.loadingDescriptionPercentage)
    }

    private fun hide() {
        // The callback is cleared after its call, so it runs at most once per hide.
        onHideCallback?.invoke()
        onHideCallback = null
        visibility = View.GONE
    }

    /**
     * Démarre le chargement; le composant devient visible après un délai s'il est attaché.
     *
     * @param message message de chargement
     * @param description description complémentaire (secondaire)
     */
    fun show(message: CharSequence, description: CharSequence? = null) {
        if (!showing) {
            showing = true
            // The view stays GONE until showRunnable runs. A detached view posts nothing here;
            // onAttachedToWindow posts instead.
            visibility = View.GONE
            progressView.visibility = View.VISIBLE
            progressView.startLoadAnimation()
            messageView.text = message
            messageView.requestFocus()
            descriptionView.text = description
            if (attached) {
                // This removes a pending hide, so a show right after a hide keeps the view up.
                removeCallbacks(hideRunnable)
                if (shownAtMillis == -1L) {
                    postDelayed(showRunnable, SHOW_DELAY_MS)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        if (showing && visibility != View.VISIBLE) {
            postDelayed(showRunnable, SHOW_DELAY_MS)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Both runnables are dropped so that neither runs on a detached view.
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        if (!showing && shownAtMillis != -1L) {
            visibility = View.GONE
        }
        // The reset lets the next attach or show post the delayed reveal again.
        shownAtMillis = -1
    }

    /**
     * Termine la progression sans animation, puis applique le message.
     *
     * @param message message de chargement
     * @param description description complémentaire (secondaire)
     * @param onFinish callback invoqué à la fin d'affichage du message
     */
    fun setMessageInstant(
        message: CharSequence? = null,
        description: CharSequence? = null,
        onFinish: (() -> Unit)? = null
    ) {
        applyMessage(message, description, onFinish, false)
    }

    /**
     * Termine la progression avec animation, puis applique le message.
     *
     * @param message message de progression
     * @param description description complémentaire (secondaire)
     * @param onFinish callback invoqué à la fin d'affichage du message
     */
    fun setMessageAnimated(
        message: CharSequence? = null,
        description: CharSequence? = null,
        onFinish: (() -> Unit)? = null
    ) {
        applyMessage(message, description, onFinish, true)
    }

    /**
     * Applique un message au progrès.
     *
     * @param message message à afficher
     * @param description description complémentaire (secondaire)
     * @param onFinish callbak invoqué à la fin d'affichage du message
     */
    private fun applyMessage(
        message: CharSequence?,
        description: CharSequence?,
        onFinish: (() -> Unit)?,
        animated: Boolean
    ) {
        progressView.finishLoading(animated) {
            if (message == null) {
                onFinish?.invoke()
            } else {
                // The fade-out (200 ms) and fade-in (200 ms) take 400 ms in total, and onFinish
                // runs only once the new text is fully shown.
                messageView.fadeOut(200L).withEndAction {
                    messageView.text = message
                    messageView.fadeIn(200L).withEndAction {
                        onFinish?.invoke()
                    }
                }

                // The description fades in over 400 ms alongside the message swap, so both end
                // together. A null description leaves the current one in place.
                description?.let {
                    findViewById<TextView>(ResourceIds.loadingDescriptionPercentage).run {
                        alpha = 0f
                        isVisible = true
                        text = it

                        fadeIn(400L)
                    }
                }
            }
        }
    }

    fun setPercentage(percentage: Int) {
        // Values outside 1..100, zero included, are ignored and the progress view keeps its last
        // percentage.
        if (percentage > 0 && percentage <= 100)
            progressView.percentage = percentage
    }

    companion object {
        private const val SHOW_DELAY_MS = 500L
    }
}
