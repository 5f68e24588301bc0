package fr.lantabex.pulsar.sdk.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import fr.lantabex.pulsar.sdk.R
import fr.lantabex.pulsar.sdk.ui.utils.permissions.PermissionRequester
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import unnamed.ActionOptions
import unnamed.ActivityLayoutHandler
import unnamed.AnalyticsTagger
import unnamed.AppLogger
import unnamed.AppConfiguration
import unnamed.ContextColors
import unnamed.BaseDialogFragment
import unnamed.ErrorDialogPresenter
import unnamed.ErrorView
import unnamed.GenericMessageDisplay
import unnamed.Message
import unnamed.MessageDialogFragment
import unnamed.MessageDialogOptions
import unnamed.MessageOptions
import unnamed.MenuItemIds
import unnamed.PermissionRequest
import unnamed.SessionSection
import unnamed.SessionTimeoutManager
import unnamed.SecurpassLauncher
import unnamed.StepUpResultContract
import unnamed.NavigationKey
import unnamed.StepUpView
import unnamed.StringResources
import unnamed.TextKeys

/**
 * Base of the app's screens: sets the layout given by [layoutId], then hands over to
 * [onViewReady] and [onCreateComplete]; sets up the toolbar with its title; shows errors in a
 * dialog; runs the step-up of a refused request (as [BaseFragment] does).
 */
abstract class BaseActivity : AppCompatActivity(), GenericMessageDisplay, ErrorView, StepUpView {

    override lateinit var stepUpLauncher: ActivityResultLauncher<String>

    private val securpassLauncher: SecurpassLauncher by inject()

    private var hasPendingResult: Boolean = false

    protected val tagger: AnalyticsTagger by inject()

    protected val tracker: AnalyticsTagger get() = tagger

    /** The SDK configuration, which also opens the screens of the navigation keys. */
    val navigator: AppConfiguration by inject()

    val configuration: AppConfiguration get() = navigator

    /** A screen that sets this to false ignores the back button. */
    open val isBackEnabled: Boolean = true

    /**
     * False for a screen shown outside the signed-in session (login, help, consent...): a session
     * time-out does not end it.
     */
    open val requiresAuthentication: Boolean = true

    private val permissionRequester by lazy(LazyThreadSafetyMode.NONE) { PermissionRequester(this) }

    /** Shows the generic errors and messages, as it does for [BaseFragment]. */
    private val dialogDelegate by lazy(LazyThreadSafetyMode.NONE) { ErrorDialogPresenter(this, tagger, get()) }

    open val layoutId: Int? = null

    open val titleRes: Int? = null

    open val titleResId: Int? = null

    open val menuResId: Int? = null

    /** False for a screen that hides its layout's toolbar (id toolbar). */
    open val showToolbar: Boolean = true

    /** The view that holds the screen's fragments. */
    open val containerId: Int = View.NO_ID

    /** The toolbar's title: titleRes or titleResId unless the screen gives another. */
    open fun toolbarTitle(): Int? = titleRes ?: titleResId

    /** The theme the screen is created with, when it differs from the application's. */
    open val themeResId: Int? = null

    /** The app section the screen belongs to: shown, it is reported to the performance monitoring. */
    open val screenType: SessionSection? = null

    /** The screen's identifier (PageIdentifiers), for the screens that declare one. */
    open val pageId: String? = null

    /** The string resource naming the screen (screen_...), for the screens that declare one. */
    open val screenId: Int? = null

    /** The navigation key this screen was opened with (the navigator puts it in the intent). */
    open val navigationKey: NavigationKey?
        get() = intent.getSerializableExtra("EXTRA_NAVIGATION_KEY") as? NavigationKey

    /** True for a screen shown with the app's bottom navigation, which the [ActivityLayoutHandler] wraps it in. */
    open val hasFooter: Boolean = false

    /** Whether the screen was opened as a modal (the launchers' EXTRA_MODAL_ACTIVITY extra). */
    open val isModal: Boolean
        get() = intent.getBooleanExtra("EXTRA_MODAL_ACTIVITY", false)

    private val layoutHandler: ActivityLayoutHandler by lazy(LazyThreadSafetyMode.NONE) { get() }

    override fun setContentView(layoutResID: Int) {
        if (hasFooter) super.setContentView(layoutHandler.inflateLayout(this, layoutResID)) else super.setContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        super.setContentView(if (hasFooter && view != null) layoutHandler.wrapContentView(this, view) else view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        themeResId?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        stepUpLauncher = registerForActivityResult(StepUpResultContract(navigator)) {
            hasPendingResult = true
            onStepUpResult(it)
        }
        if (!isBackEnabled) onBackPressedDispatcher.addCallback(this) {}
        layoutId?.let { setContentView(it) }
        if (isFullscreenLayout()) setStatusBarAlpha(true)
        onViewReady(savedInstanceState)
        onCreateComplete(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (!showToolbar) findViewById<View>(R.id.toolbar)?.visibility = View.GONE
        if (hasFooter) layoutHandler.prepareActivity(this)
    }

    override fun onRestart() {
        super.onRestart()
        if (hasFooter) layoutHandler.resumeActivity(this)
    }

    override fun onResume() {
        super.onResume()
        screenType?.let { get<AppLogger>().logEvent(it) }
    }

    override fun onDestroy() {
        if (isFinishing) releaseSession()
        if (hasFooter) layoutHandler.tearDownActivity(this)
        super.onDestroy()
        // Dismisses only once per received step-up result.
        if (hasPendingResult) {
            hasPendingResult = false
            dismiss()
        }
    }

    /** A touch or a key: the session's inactivity time-out starts again. */
    override fun onUserInteraction() {
        super.onUserInteraction()
        getKoin().getOrNull<SessionTimeoutManager>()?.onUserInteraction()
    }

    open fun onViewReady(savedInstanceState: Bundle?) {}

    /** Drops what the screen kept for the session (shared filters...) when it ends for good. */
    open fun releaseSession() {}

    open fun onCreateComplete(savedInstanceState: Bundle?) {}

    /**
     * Uses the layout's toolbar (id toolbar) as action bar, titled with titleRes or titleResId;
     * homeAsUp shows the back arrow, showClose a close icon in its place; transparent drops its background.
     */
    fun setupToolbar(homeAsUp: Boolean = false, showClose: Boolean = false, transparent: Boolean = false) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
        if (transparent) toolbar.background = null
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            toolbarTitle()?.let { setTitle(it) }
            setDisplayHomeAsUpEnabled(homeAsUp || showClose)
            if (showClose) setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel)
        }
        toolbar.setNavigationOnClickListener { if (showClose) onCloseClicked() else navigateBack() }
    }

    fun initToolbar(homeAsUp: Boolean = false, showClose: Boolean = false) = setupToolbar(homeAsUp, showClose)

    fun configureToolbar(homeAsUp: Boolean = false, showClose: Boolean = false) = setupToolbar(homeAsUp, showClose)

    fun setupActionBar(homeAsUp: Boolean = false, showClose: Boolean = false) = setupToolbar(homeAsUp, showClose)

    /** The toolbar with the back arrow, or for a web page the close icon that leaves it. */
    fun setDisplayHomeAsUpEnabled(homeAsUp: Boolean = true, isWebPage: Boolean = false) =
        setupToolbar(homeAsUp, showClose = isWebPage)

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuResId?.let { menuInflater.inflate(it, menu) }
        return super.onCreateOptionsMenu(menu)
    }

    /** The menu's dismiss item counts as handled only when the screen is dismissible (as in [BaseFragment]). */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == MenuItemIds.dismiss) isDismissible() else super.onOptionsItemSelected(item)

    open fun isDismissible(): Boolean = false

    open fun navigateBack() {
        onNavigateBack()
    }

    /**
     * Back from the toolbar: goes back and returns true; a screen that handles it itself returns
     * true without calling this.
     */
    open fun onNavigateBack(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** The up arrow of an action bar that a fragment set up (setupToolbar's listener is not on it): back, as that listener goes. */
    override fun onSupportNavigateUp(): Boolean = true.also { navigateBack() }

    open fun closeScreen() = finish()

    /** True for a screen drawn behind the status bar. */
    open fun isFullscreenLayout(): Boolean = false

    /** Draws the screen behind a see-through status bar, or back below an opaque one. */
    fun setStatusBarAlpha(transparent: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, !transparent)
        if (transparent) window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Draws the screen edge to edge behind a see-through status bar, shown or hidden; withTopMargin
     * keeps the content below the status bar. The system bars' insets pad the content.
     */
    fun configureWindow(shouldShowStatusBar: Boolean = true, withTopMargin: Boolean = false) {
        setStatusBarAlpha(true)
        WindowCompat.getInsetsController(window, window.decorView).apply {
            if (shouldShowStatusBar) show(WindowInsetsCompat.Type.statusBars()) else hide(WindowInsetsCompat.Type.statusBars())
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(bars.left, if (withTopMargin) bars.top else 0, bars.right, bars.bottom)
            insets
        }
    }

    /** Dark (light = true) or light icons on the status bar and on the navigation bar. */
    fun setSystemBarsAppearance(lightStatusBar: Boolean, lightNavigationBar: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = lightStatusBar
            isAppearanceLightNavigationBars = lightNavigationBar
        }
    }

    /** Shows, or hides, the system navigation bar. */
    fun navBarVisible(visible: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            if (visible) show(WindowInsetsCompat.Type.navigationBars()) else hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /** Locks a phone (smallest width under 600dp) in portrait; a tablet too when [onTablet]. */
    fun fixOrientationPortraitIfPhone(onTablet: Boolean) {
        if (onTablet || resources.configuration.smallestScreenWidthDp < 600) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * With [clear], the window takes the theme's background colour (android:colorBackground), as
     * ConfirmOperationOutbandActivity sets it.
     */
    fun setBackgroundAppClear(clear: Boolean) {
        if (clear) window.setBackgroundDrawable(ColorDrawable(ContextColors.getColorFromAttr(this, android.R.attr.colorBackground)))
    }

    /** On a tablet (smallest width 600dp or more), the window takes the theme's background colour. */
    fun setBackgroundForTablet() = setBackgroundAppClear(resources.configuration.smallestScreenWidthDp >= 600)

    /** Shows, or hides, a progress indicator in the middle of the screen. */
    fun loading(isVisible: Boolean = true) {
        val content = findViewById<FrameLayout>(android.R.id.content)
        val loader = content.findViewWithTag<View>(LOADER_TAG)
            ?: ProgressBar(this).apply { tag = LOADER_TAG }
                .also { content.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER)) }
        loader.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** The toolbar's close icon: goes back unless the screen does something else. */
    open fun onCloseClicked() {
        navigateBack()
    }

    open fun show(throwable: Throwable) = displayGenericError(throwable)

    /** Shows a message dialog: title, text and illustration, with its actions. */
    fun showMessage(messageOptions: MessageOptions, actionOptions: ActionOptions = ActionOptions()) =
        displayGenericMessage(messageOptions, actionOptions)

    override fun displayGenericError(
        throwable: Throwable,
        title: Message?,
        message: Message?,
        callback: ((BaseDialogFragment) -> Unit)?,
        actionText: Message?
    ) = dialogDelegate.displayGenericError(throwable, title, message, callback, actionText)

    override fun displayGenericError(title: Message?, callback: ((BaseDialogFragment) -> Unit)?, message: Message?) =
        dialogDelegate.displayGenericError(title, callback, message)

    override fun displayGenericMessage(messageOptions: MessageOptions, actionOptions: ActionOptions) =
        dialogDelegate.displayGenericMessage(messageOptions, actionOptions)

    /** The generic error dialog for [error], with one action. */
    fun displayGenericError(
        error: Throwable,
        onPositiveClick: ((BaseDialogFragment) -> Unit)?,
        positiveButtonText: Message?
    ) = displayGenericError(error, null, null, onPositiveClick, positiveButtonText)

    /** The generic error dialog, for a screen that shows no error of its own. */
    override fun showError() = displayGenericError(null, null, null)

    /** The generic error message, for the view contracts that ask for it under this name. */
    open fun showGenericMessage() = showError()

    override fun showEmpty() {}

    /** Its only action closes the screen. */
    override fun showStepUpError(title: Message, message: Message, illustration: Int?) = showMessage(
        MessageOptions(title = title, message = message, illustration = illustration),
        ActionOptions(primaryAction = { finish() }, primaryActionName = StringResources.fromResource(TextKeys.close))
    )

    override fun dismiss() {
        securpassLauncher.dismissView(this)
    }

    /** Asks for [perms] (with the rationale dialog the request describes) and runs its callbacks. */
    fun requestPermissions(vararg perms: String, init: PermissionRequest.() -> Unit): PermissionRequest =
        PermissionRequest(arrayOf(*perms)).apply(init).also { permissionRequester.request(it) }

    fun withPermissions(vararg perms: String, init: PermissionRequest.() -> Unit): PermissionRequest =
        requestPermissions(*perms, init = init)

    @JvmName("withPermissionArray")
    fun withPermissions(perms: Array<String>, init: PermissionRequest.() -> Unit): PermissionRequest =
        requestPermissions(*perms, init = init)

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequester.onRequestPermissionsResult(requestCode, grantResults)
    }

    private companion object {
        const val LOADER_TAG = "screen_loader"
    }
}
