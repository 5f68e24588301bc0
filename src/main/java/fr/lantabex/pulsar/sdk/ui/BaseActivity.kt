package fr.lantabex.pulsar.sdk.ui

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import fr.lantabex.pulsar.sdk.R
import androidx.appcompat.app.AlertDialog
import fr.lantabex.pulsar.sdk.ui.utils.permissions.PermissionRequester
import org.koin.android.ext.android.inject
import timber.log.Timber
import androidx.activity.addCallback
import unnamed.ActionOptions
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BaseDialogFragment
import unnamed.Message
import unnamed.MessageDialogFragment
import unnamed.MessageDialogOptions
import unnamed.MessageOptions
import unnamed.PermissionRequest
import unnamed.stringResourceOf

/**
 * Base of the app's screens: sets the layout given by [layoutId], then hands over to
 * [onViewReady] and [onCreateComplete]; sets up the toolbar with its title; shows errors in a
 * dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    protected val tagger: AnalyticsTagger by inject()

    protected val tracker: AnalyticsTagger get() = tagger

    /** The SDK configuration, which also opens the screens of the navigation keys. */
    protected val navigator: AppConfiguration by inject()

    val configuration: AppConfiguration get() = navigator

    /** A screen that sets this to false ignores the back button. */
    open val isBackEnabled: Boolean = true

    private val permissionRequester by lazy(LazyThreadSafetyMode.NONE) { PermissionRequester(this) }

    open val layoutId: Int? = null

    open val titleRes: Int? = null

    open val titleResId: Int? = null

    open val menuResId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isBackEnabled) onBackPressedDispatcher.addCallback(this) {}
        layoutId?.let { setContentView(it) }
        onViewReady(savedInstanceState)
        onCreateComplete(savedInstanceState)
    }

    open fun onViewReady(savedInstanceState: Bundle?) {}

    open fun onCreateComplete(savedInstanceState: Bundle?) {}

    /**
     * Uses the layout's toolbar (id toolbar) as action bar, titled with titleRes or titleResId;
     * homeAsUp shows the back arrow, showClose a close icon in its place.
     */
    fun setupToolbar(homeAsUp: Boolean = false, showClose: Boolean = false) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            (titleRes ?: titleResId)?.let { setTitle(it) }
            setDisplayHomeAsUpEnabled(homeAsUp || showClose)
            if (showClose) setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        }
        toolbar.setNavigationOnClickListener { navigateBack() }
    }

    fun initToolbar(homeAsUp: Boolean = false, showClose: Boolean = false) = setupToolbar(homeAsUp, showClose)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuResId?.let { menuInflater.inflate(it, menu) }
        return super.onCreateOptionsMenu(menu)
    }

    open fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    open fun show(throwable: Throwable) {
        Timber.e(throwable)
        AlertDialog.Builder(this)
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Shows a message dialog: title, text and illustration, with its actions. */
    fun showMessage(messageOptions: MessageOptions, actionOptions: ActionOptions = ActionOptions()) {
        MessageDialogFragment.show(this, MessageDialogOptions(messageOptions, actionOptions))
    }

    /** The generic error dialog for [error], with one action. */
    fun displayGenericError(
        error: Throwable,
        onPositiveClick: ((BaseDialogFragment) -> Unit)? = null,
        positiveButtonText: Message? = null
    ) {
        Timber.e(error)
        showMessage(
            MessageOptions(
                title = stringResourceOf(R.string.generic_error_title),
                message = stringResourceOf(R.string.generic_error_message)
            ),
            ActionOptions(primaryAction = onPositiveClick, primaryActionName = positiveButtonText)
        )
    }

    /** Asks for [perms] (with the rationale dialog the request describes) and runs its callbacks. */
    fun requestPermissions(vararg perms: String, init: PermissionRequest.() -> Unit): PermissionRequest =
        PermissionRequest(arrayOf(*perms)).apply(init).also { permissionRequester.request(it) }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequester.onRequestPermissionsResult(requestCode, grantResults)
    }
}
