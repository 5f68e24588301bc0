/*
 * Base for the SDK's fragments. It adds to the fragment lifecycle injected dependencies, a step-up
 * launcher, back handling, a theme override, toolbar and menu setup, and error dialogs that go
 * through ErrorDialogPresenter. The order matters: onAttach registers the launcher, onCreateView
 * decides menu participation and inflates, and onViewCreated installs the back callback and title.
 * onDestroy dismisses the view when a step-up result came back while the fragment lived.
 */
package fr.lantabex.pulsar.sdk.ui

import unnamed.fromAttribute
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.appdynamics.eumagent.runtime.b
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

import unnamed.Message
import unnamed.ActionOptions
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.BaseDialogFragment
import unnamed.DrawableResolver
import unnamed.ErrorView
import unnamed.ErrorDialogPresenter
import unnamed.GenericMessageDisplay
import unnamed.IconResource
import unnamed.MenuItemIds
import unnamed.MessageOptions
import unnamed.PermissionRequest
import unnamed.SecurpassLauncher
import unnamed.StepUpResultContract
import unnamed.StepUpView
import unnamed.StringResources
import unnamed.TextKeys
import unnamed.ThemeAttributes
import unnamed.ColorSource
import unnamed.resolveColor

abstract class BaseFragment : Fragment, GenericMessageDisplay, StepUpView, ErrorView {
    constructor()
    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * This is assigned in onAttach. Reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var stepUpLauncher: ActivityResultLauncher<String>

    private val settings: SecurpassLauncher by inject()

    protected val tagger: AnalyticsTagger by inject()

    /**
     * The presenter is built on the first dialog request, not at construction. It throws if the
     * host is not an AppCompatActivity or if the fragment is detached at that moment.
     */
    private val dialogDelegate by lazy {
        ErrorDialogPresenter(activity as AppCompatActivity, tagger, get())
    }

    val stepUpFlow: AppConfiguration by inject()

    override fun onPause() {
        b.k(this)
        super.onPause()
    }

    override fun onResume() {
        b.n(this)
        super.onResume()
    }

    override fun onStart() {
        b.q(this)
        super.onStart()
    }

    override fun onStop() {
        b.t(this)
        super.onStop()
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // AndroidX requires the launcher to be registered before the fragment is created, which is
        // why this happens in onAttach. The callback sets the flag before dispatching, so
        // onDestroy knows a result arrived.
        stepUpLauncher = registerForActivityResult(StepUpResultContract(stepUpFlow)) {
            hasPendingResult = true
            dispatchStepUpResult(it)
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is tied to this fragment's lifecycle and is removed when the fragment is
        // destroyed. It disables itself first, so navigateBack passes the press on to the next
        // callback instead of coming back here. It is not re-enabled, so only the first press
        // reaches handleBackPressed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = false
            if (!handleBackPressed()) navigateBack()
        }
        toolbarTitleRes?.let { activity?.setTitle(it) }
    }

    /** Back pressed: true when the fragment handled it itself, else it goes back. */
    open fun handleBackPressed(): Boolean = false

    /** The title the host screen shows while this fragment is displayed. */
    open val toolbarTitleRes: Int? = null

    /** The theme the fragment's views are inflated with, when it differs from the host's. */
    open val themeRes: Int? = null

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The wrapper lays themeRes over the fragment context's theme for every view inflated
        // here. A null themeRes leaves the parent inflater unchanged.
        return themeRes?.let { inflater.cloneInContext(ContextThemeWrapper(requireContext(), it)) } ?: inflater
    }

    fun initNavigationBar(
        toolbar: Toolbar,
        homeAsUp: Boolean = false,
        showHome: Boolean = true,
        buttonColor: ColorSource = ThemeAttributes.toolbarButtonColor.fromAttribute(),
    ) {
        // This cast throws if the host is not an AppCompatActivity.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(homeAsUp)
            it.setDisplayShowHomeEnabled(showHome)
            // The indicator is tinted with buttonColor only when the back arrow is shown;
            // otherwise the action bar keeps its default.
            if (homeAsUp) {
                it.setHomeAsUpIndicator(
                    DrawableResolver.getDrawable(activity, IconResource.navigationIcon, buttonColor.resolveColor(requireContext()))
                )
            }
        }
    }

    /** The fragment's own toolbar as action bar, with the back arrow unless [showBackButton] is false. */
    fun setupToolbar(toolbar: Toolbar, showBackButton: Boolean = true) = initNavigationBar(toolbar, homeAsUp = showBackButton)

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Items already in the menu are removed before inflating, so only this fragment's menu
        // remains.
        menuResId?.also {
            menu.clear()
            inflater.inflate(it, menu)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Options menu participation follows menuResId unless a subclass overrides showsOptionsMenu.
        setHasOptionsMenu(showsOptionsMenu())
        // layoutId takes precedence over the constructor's layout. When it is null, super inflates
        // the constructor layout, or returns null if there is none.
        return layoutId?.let { inflater.inflate(it, container, false) } ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    /** The fragment's layout, for a fragment that does not hand it to the constructor. */
    open val layoutId: Int? = null

    open val menuResId: Int? = null

    // Fragment.hasOptionsMenu() is final, so the choice is made under this name.
    protected open fun showsOptionsMenu() = menuResId != null

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // The dismiss happens only if a step-up result arrived. The flag is cleared first, so the
        // same result is never dismissed twice.
        if (hasPendingResult) {
            hasPendingResult = false
            dismiss()
        }
    }

    override fun dismiss() {
        // requireActivity throws if the fragment is no longer attached.
        settings.dismissView(requireActivity())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // For the dismiss item, the result of isDismissible is returned as the handled flag. Its
        // default of false leaves the item unconsumed.
        MenuItemIds.dismiss -> isDismissible()
        else -> super.onOptionsItemSelected(item)
    }

    open fun isDismissible(): Boolean = false

    override fun displayGenericError(
        throwable: Throwable,
        title: Message?,
        message: Message?,
        callback: ((BaseDialogFragment) -> Unit)?,
        actionText: Message?,
    ) {
        dialogDelegate.displayGenericError(
            throwable,
            title,
            message,
            callback,
            actionText
        )
    }

    override fun displayGenericError(
        title: Message?,
        callback: ((BaseDialogFragment) -> Unit)?,
        message: Message?,
    ) {
        dialogDelegate.displayGenericError(
            title,
            callback,
            message
        )
    }

    override fun displayGenericMessage(messageOptions: MessageOptions, actionOptions: ActionOptions) {
        dialogDelegate.displayGenericMessage(messageOptions, actionOptions)
    }

    override fun showStepUpError(
        title: Message,
        message: Message,
        illustration: Int?,
    ) {
        // The only action offered is a close button, which finishes the host activity through
        // finishActivity.
        displayGenericMessage(
            MessageOptions(
                title = title,
                message = message,
                illustration = illustration,
            ),
            ActionOptions(
                primaryAction = { finishActivity() },
                primaryActionName = StringResources.fromResource(TextKeys.close),
            )
        )
    }

    /**
     * This is set by the step-up result callback and cleared in onDestroy.
     */
    private var hasPendingResult: Boolean = false

    /** The generic error dialog, for a screen that shows no error of its own. */
    override fun showError() = displayGenericError(null, null, null)

    /** The generic error dialog for [throwable], as BaseActivity.show does. */
    open fun show(throwable: Throwable) = displayGenericError(throwable, null, null, null, null)

    /**
     * The empty state is ignored by default.
     */
    override fun showEmpty() {}

    open fun finishActivity() {
        activity?.finish()
    }

    open fun navigateBack() {
        // Going through the dispatcher lets the other enabled callbacks, and then the activity's
        // default, handle the press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    fun withPermissions(perms: Array<String>, init: PermissionRequest.() -> Unit) = requestPermissions(perms, init)

    fun requestPermissions(
        perms: Array<String>,
        init: PermissionRequest.() -> Unit,
    ): PermissionRequest? {
        // This returns null when the host is not a BaseActivity. The array is spread into the
        // activity's vararg.
        return (activity as? BaseActivity)?.requestPermissions(
            *perms,
            init = init
        )
    }
}
