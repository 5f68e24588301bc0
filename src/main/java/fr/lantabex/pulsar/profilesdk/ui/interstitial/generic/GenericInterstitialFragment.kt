/*
 * Shows a full-screen message page whose content comes entirely from fragment arguments that
 * create writes into a Bundle. Each argument is read lazily through param, which goes through
 * getParcelableCompat, and onViewCreated binds those values into the layout one view at a time.
 * Back presses, dismissal and the action button are forwarded to the presenter, which Koin builds
 * with the ack id and action type. The SyncView overrides turn into navigation: popping the back
 * stack, opening the agency detail screen or finishing the activity.
 */
package fr.lantabex.pulsar.profilesdk.ui.interstitial.generic

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import unnamed.InterstitialActionType
import unnamed.GenericInterstitialFragmentBinding
import unnamed.GenericInterstitialParams
import unnamed.PaginatedView
import unnamed.SyncView
import unnamed.R
import androidx.activity.addCallback
import unnamed.attachScrollElevation
import androidx.core.os.bundleOf
import unnamed.fromHtml
import unnamed.openAgencyDetailFragment
import unnamed.viewBinding
import org.koin.core.parameter.parametersOf
import org.koin.android.ext.android.getKoin

/**
 * Display a fullscreen page with a message
 */
internal class GenericInterstitialFragment :
    MvpFragment<SyncView, PaginatedView>(R.layout.generic_interstitial_fragment),
    SyncView {

    @StyleRes
    override val themeRes: Int = R.style.Pulsar_G_Style_AppTheme

    private val binding by viewBinding(GenericInterstitialFragmentBinding::bind)

    /**
     * Each delegate resolves its argument on first read and then caches it; a missing or null
     * value throws IllegalStateException, so every key read this way must hold a non-null value.
     */
    private val ackId by param<String>(key = EXTRA_NOTIFICATION_ACK_ID)

    private val appbarTitleRes by param<Int>(key = ARGUMENT_APPBAR_TITLE)

    /**
     * Applied as-is to the content container's gravity, so it is expected to hold Gravity flags.
     */
    private val gravity by param<Int>(key = ARGUMENT_GRAVITY)

    private val showAppbar by param<Boolean>(key = ARGUMENT_SHOW_APPBAR)
    private val title by param<String>(key = ARGUMENT_TITLE)
    private val message by param<String>(key = ARGUMENT_MESSAGE)

    /**
     * A string resource id, later passed to setText(Int) on the action button.
     */
    private val action by param<Int>(key = ARGUMENT_ACTION)
    private val html by param<Boolean>(key = ARGUMENT_HTML)
    private val actionType by param<InterstitialActionType>(key = ARGUMENT_ACTION_TYPE)

    /**
     * The factory reads ackId and actionType, so the first access to presenter also resolves those
     * two arguments and throws if either is missing.
     */
    override val presenter: PaginatedView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(PaginatedView::class, null) { parametersOf(ackId, actionType) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The back callback is tied to this fragment's lifecycle and is removed when the fragment
        // is destroyed; while it is registered, the default back navigation does not run and
        // showContent is called instead.
        super.onCreate(savedInstanceState)

        // handle system back action
        requireActivity().onBackPressedDispatcher.addCallback(
            owner = this
        ) { presenter.showContent() }
    }

    /**
     * Every bind call below needs the view, because binding is backed by it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // handle toolbar
        setupToolbar(
            binding.toolbar
        )

        // handle scroll
        binding.dock.attachScrollElevation(binding.scrollView)

        bindAppbar()
        bindGravity()
        bindTitle()
        bindDescription()
        bindPicto()
        bindIllustration()
        bindActionButton()
    }

    override fun showErrorState() {
        // Removes this fragment from the parent manager rather than closing the host screen.
        parentFragmentManager.popBackStack()
    }

    override fun showLoading() {
        openAgencyDetailFragment()
    }

    override fun hideLoading() {
        // Closes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    private fun bindAppbar() {
        // The appbar title is set only when the bar is shown and the host is a BaseActivity with a
        // support action bar; otherwise the safe calls skip it without error.
        binding.appbar.isGone = !showAppbar
        if (binding.appbar.isVisible) {
            (activity as? BaseActivity)
                ?.supportActionBar
                ?.setTitle(getString(appbarTitleRes))
        }
    }

    private fun bindGravity() {
        binding.content.gravity = gravity
    }

    private fun bindTitle() {
        // An empty title hides the view and leaves its text untouched; for example, "" makes the
        // view gone.
        binding.title.isGone = title.isEmpty()
        if (binding.title.isVisible) {
            binding.title.text = title
        }
    }

    private fun bindDescription() {
        binding.description.isGone = message.isEmpty()
        if (binding.description.isVisible) {
            // When html is true, the message is rendered through fromHtml; otherwise it is shown
            // as plain text.
            if (html) {
                binding.description.text = fromHtml(message)
            } else {
                binding.description.text = message
            }
        }
    }

    private fun bindPicto() {
        // Read directly rather than through param, so an absent or null drawable id hides the
        // image instead of throwing.
        val picto = arguments?.getParcelableCompat<Int>(ARGUMENT_PICTO)
        binding.picto.isGone = picto == null
        if (picto != null) {
            binding.picto.setImageDrawable(ContextCompat.getDrawable(requireContext(), picto))
        }
    }

    private fun bindIllustration() {
        // Same handling as picto: null means the view is gone, otherwise the drawable resource is
        // loaded.
        val illu = arguments?.getParcelableCompat<Int>(ARGUMENT_ILLU)
        binding.illu.isGone = illu == null
        if (illu != null) {
            binding.illu.setImageDrawable(ContextCompat.getDrawable(requireContext(), illu))
        }
    }

    private fun bindActionButton() {
        binding.actionButton.setText(action)
        // The click only notifies the presenter; navigation happens through the SyncView
        // callbacks.
        binding.actionButton.setOnClickListener { presenter.showError() }
    }


    /**
     * Dismissal is always allowed, but showContent runs first, just as it does on a back press.
     */
    override fun isDismissible(): Boolean {
        presenter.showContent()
        return true
    }

    companion object {

        /**
         * These keys must match between create and the readers; renaming one on only one side
         * makes param throw.
         */
        private const val EXTRA_NOTIFICATION_ACK_ID = "EXTRA_NOTIFICATION_ACK_ID"

        private const val ARGUMENT_APPBAR_TITLE = "ARGUMENT_APPBAR_TITLE"
        private const val ARGUMENT_SHOW_APPBAR = "ARGUMENT_SHOW_APPBAR"
        private const val ARGUMENT_GRAVITY = "ARGUMENT_GRAVITY"
        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE"
        private const val ARGUMENT_ACTION = "ARGUMENT_ACTION"
        private const val ARGUMENT_PICTO = "ARGUMENT_PICTO"
        private const val ARGUMENT_ILLU = "ARGUMENT_ILLU"
        private const val ARGUMENT_HTML = "ARGUMENT_HTML"
        private const val ARGUMENT_ACTION_TYPE = "ARGUMENT_ACTION_TYPE"

        /**
         * Create and initialize interstitial fragment
         */
        fun create(
            @StringRes appbarTitle: Int = R.string.generic_interstitial_appbar_title,
            showAppbar: Boolean = true,
            @StringRes action: Int = R.string.generic_interstitial_action,
            genericInterstitialParams: GenericInterstitialParams
        ): GenericInterstitialFragment =
            GenericInterstitialFragment().apply {
                // Every key is written, including picto and illu, which may be null; bundleOf
                // stores null values.
                arguments = bundleOf(
                    EXTRA_NOTIFICATION_ACK_ID to genericInterstitialParams.notificationId,
                    ARGUMENT_APPBAR_TITLE to appbarTitle,
                    ARGUMENT_SHOW_APPBAR to showAppbar,
                    ARGUMENT_GRAVITY to genericInterstitialParams.gravity,
                    ARGUMENT_TITLE to genericInterstitialParams.title,
                    ARGUMENT_MESSAGE to genericInterstitialParams.message,
                    ARGUMENT_ACTION to action,
                    ARGUMENT_PICTO to genericInterstitialParams.picto,
                    ARGUMENT_ILLU to genericInterstitialParams.illu,
                    ARGUMENT_HTML to genericInterstitialParams.isHtmlFormat,
                    ARGUMENT_ACTION_TYPE to genericInterstitialParams.actionType,
                )
            }
    }
}

/**
 * Lazily reads the [Fragment] argument stored under [key], falls back to [defaultValue] and throws
 * [IllegalStateException] if both are missing.
 */
private inline fun <reified T : Any> Fragment.param(key: String, defaultValue: T? = null): Lazy<T> = lazy {
    // The stored value wins, then defaultValue. With neither, for example for ARGUMENT_TITLE, it
    // fails with "Missing intent parameter for key: ARGUMENT_TITLE".
    arguments?.getParcelableCompat<T>(key) ?: defaultValue ?: error("Missing intent parameter for key: $key")
}

/**
 * Reads the value stored under [key], using the typed lookup on API 33 and above.
 */
private inline fun <reified T : Any> Bundle.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) {
        // From API 33 the typed lookup is used; older versions use an untyped get with a safe
        // cast, so a value of the wrong type yields null.
        getParcelable(key, T::class.java)
    } else {
        get(key) as? T
    }
