/*
 * Shows the friendly-name form shared by the enrolment and settings flows: a filtered text field,
 * a live remaining-character counter, a confirm button and a loader. The presenter is resolved
 * with the process type read from the arguments that newInstance writes, and confirming passes the
 * typed text to the presenter's showError. The presenter then drives the screen through the
 * DialogView2 overrides, which toggle the info box, show or hide the loader, prefill the text and
 * finish the activity. Cancel and back presses go to presenter.onCancel when the screen is
 * cancelable.
 */
package fr.lantabex.pulsar.securpass.ui.settings.friendlyName

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.databinding.SecurPassFriendlyNameFragmentBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AllowedCharsInputFilter
import unnamed.DialogView2
import unnamed.SecurPassFriendlyNamePresenterContract
import unnamed.FriendlyNameProcessType
import unnamed.LayoutIds
import unnamed.MenuIds
import unnamed.PluralIds
import unnamed.StringIds
import unnamed.addClearAction
import unnamed.attachScrollElevation
import unnamed.getColorFromAttr
import unnamed.viewBinding

internal class SecurPassFriendlyNameFragment :
    MvpFragment<DialogView2, SecurPassFriendlyNamePresenterContract>(),
    DialogView2 {

    private val binding: SecurPassFriendlyNameFragmentBinding by viewBinding(SecurPassFriendlyNameFragmentBinding::bind)
    override val presenter: SecurPassFriendlyNamePresenterContract by inject { parametersOf(processType) }
    private val processType: FriendlyNameProcessType by lazy {
        // Only null arguments default to SETTINGS. A bundle without the key makes getInt return 0,
        // which picks the first enum constant, and an ordinal outside the enum range throws.
        val processTypeOrdinal = arguments?.getInt(FRIENDLY_NAME_PROCESS_VALUE)
        processTypeOrdinal?.let { FriendlyNameProcessType.values()[it] }
            ?: FriendlyNameProcessType.SETTINGS
    }

    private val cancelable: Boolean by lazy {
        arguments?.let {
            // Both branches give null for a missing key, and the elvis turns that into false;
            // isOnBoarding is read the same way.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(CANCELABLE, Boolean::class.javaObjectType)
            } else {
                it[CANCELABLE] as? Boolean
            }
        } ?: false
    }

    private val isOnBoarding: Boolean by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(IS_ON_BOARDING, Boolean::class.javaObjectType)
            } else {
                it[IS_ON_BOARDING] as? Boolean
            }
        } ?: false
    }
    /**
     * Null means no menu; menuResId exposes this value, so the close icon appears only on
     * cancelable screens.
     */
    private val iconRes: Int? by lazy {
        if (cancelable) MenuIds.closeMenu else null
    }

    private fun hasCloseAction() = cancelable

    companion object Factory {

        private const val FRIENDLY_NAME_PROCESS_VALUE = "FRIENDLY_NAME_PROCESS_VALUE"
        private const val IS_ON_BOARDING = "IS_ON_BOARDING"
        private const val CANCELABLE = "CANCELABLE"

        fun newInstance(
            friendlyNameProcessType: FriendlyNameProcessType,
            isOnBoarding: Boolean,
            cancelable: Boolean
        ): SecurPassFriendlyNameFragment {
            val fragment = SecurPassFriendlyNameFragment()
            // The enum is stored by its ordinal and turned back into a constant in processType, so
            // both sides rely on the same constant order.
            fragment.arguments = bundleOf(
                FRIENDLY_NAME_PROCESS_VALUE to friendlyNameProcessType.ordinal,
                IS_ON_BOARDING to isOnBoarding,
                CANCELABLE to cancelable
            )
            return fragment
        }
    }

    private val friendlyNameWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateCounter(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    private fun updateCounter(text: CharSequence) {
        // 35 matches the LengthFilter on the field, so typed input keeps remaining between 0 and
        // 35; for example, "Pixel" gives 30 remaining.
        val remaining = 35 - text.length
        binding.friendlyNameConfirmButton.isEnabled = text.length > 0
        binding.friendlyNameInputLayout.apply {
            isHelperTextEnabled = true
            // A count of zero is looked up with quantity 1, while the number shown stays "0".
            helperText =
                requireContext().resources.getQuantityString(
                    PluralIds.remainingCharacters,
                    if (remaining == 0) 1 else remaining,
                    remaining.toString()
                )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(LayoutIds.securPassFriendlyNameFragment, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.friendlyNameInputLayout.addClearAction()

        binding.friendlyNameConfirmButton.setOnClickListener {
            presenter.showError(binding.friendlyNameEditText.text.toString())
        }

        binding.friendlyNameEditText.apply {
            // Appending keeps any filters the field already has, and the allowed-character filter
            // comes before the length cap.
            filters += AllowedCharsInputFilter()
            filters += InputFilter.LengthFilter(35)
            // Touches are forwarded to the root view; a press restores the primary text color
            setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        binding.friendlyNameEditText.setTextColor(
                            requireContext().getColorFromAttr(android.R.attr.textColorPrimary)
                        )
                    }
                    MotionEvent.ACTION_UP -> view.performClick()
                }
                // The root's onTouchEvent result is returned, so when the root consumes the event,
                // the field's own touch handling is skipped.
                view.onTouchEvent(event)
            }
            addTextChangedListener(friendlyNameWatcher)
        }

        // Both navigation-bar flags are true only in the SETTINGS flow.
        val hasContextLinks = processType == FriendlyNameProcessType.SETTINGS
        initNavigationBar(
            binding.toolbar,
            hasContextLinks,
            hasContextLinks
        )

        binding.friendlyNameButtonDock.attachScrollElevation(binding.friendlyNameScrollView)

        // Seeding the counter with empty text starts the confirm button disabled and shows 35
        // remaining.
        updateCounter("")
    }

    override fun showMessage(friendlyName: String) {
        binding.friendlyNameEditText.setText(friendlyName)
    }

    override fun isDismissible(): Boolean {
        // The presenter is notified first, and dismissal is then always allowed.
        presenter.onCancel()
        return true
    }

    override fun showKeyboard() {
        binding.friendlyNameInfoBox.visibility = View.GONE
    }

    override fun hideProgress() {
        binding.friendlyNameInfoBox.visibility = View.VISIBLE
    }

    override fun close() {
        with(binding) {
            // The activity is finished only from the loader's hide callback.
            friendlyNameLoader.hide {
                requireActivity().finish()
            }
        }
    }

    override val menuResId: Int? get() = iconRes

    override fun navigateBack() {
        // Cancelable screens hand back to the presenter, non-cancelable onboarding screens ignore
        // back, and every other case uses the default navigation.
        return when {
            hasCloseAction() -> presenter.onCancel()
            !isOnBoarding -> super.navigateBack()
            else -> { }
        }
    }

    override fun hideKeyboard() {
        // Shows the loader with the loading text; both presenters call this before they start
        // their request.
        binding.friendlyNameLoader.showRes(StringIds.loading)
    }

    override fun setOnConfirmListener(callback: (() -> Unit)?) {
        // The callback is passed to the loader's hide, which is where the enrolment presenter's
        // emitState ends up running.
        binding.friendlyNameLoader.hide(callback)
    }
}
