package unnamed

import android.app.Activity
import android.os.Bundle
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * The login screen's actions that LoginActivity hands on (AuthenticationActionListener), done on
 * the login screen the activity callbacks last saw created: closing it on a cancelled
 * authentication, its loading state, stopping its loading and hiding its keyboard.
 */
class LoginScreenActions : AuthenticationActionListener, PulsarActivityCallback {

    private var loginScreen: WeakReference<Activity>? = null

    private val activity: Activity?
        get() = loginScreen?.get()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activity is LoginActivityHost) loginScreen = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) loginScreen = null
    }

    /**
     * The screen closes as cancelled, like its go-back actions; a failure to end the session is
     * only logged.
     */
    override fun cancelAndClose(throwable: Throwable?) {
        throwable?.let { Timber.e(it, "Authentication cancelled") }
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
            overridePendingTransition(HomeAnimations.aw_slide_in_left, HomeAnimations.aw_slide_out_right)
        }
    }

    override fun showLoading() {
        (activity as? LoginActivityHost)?.onLoadingStarted()
    }

    override fun onCancel() {
        (activity as? LoginActivityHost)?.stopLoading()
    }

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }
}
