/*
 * Click listener that runs its action at most once per delay window, then re-enables itself
 * through a delayed post on the clicked view.
 */
package unnamed

import android.view.View

class DebouncedClickListener(private val delayInMilliSeconds: Long,
                             private val action: () -> Unit): View.OnClickListener {

    private var enabled: Boolean = true

    override fun onClick(view: View?) {
        if(enabled) {
            // Disabling before the action runs drops repeat taps during the action and the delay.
            enabled = false
            // With a null view nothing is posted, so the listener stays disabled until
            // setEnabled(true) is called.
            view?.postDelayed({
                setEnabled(true)
            }, delayInMilliSeconds)
            action.invoke()
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
