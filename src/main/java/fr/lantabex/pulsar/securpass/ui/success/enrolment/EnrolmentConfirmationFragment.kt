/*
 * Shows the result screen of an enrolment flow for a BiometricAction, with a presenter that Koin
 * resolves from that action, and implements EnrolmentConfirmationView so that presenter can drive
 * it. Three arguments written by newInstance choose the action, the wording of the instruction and
 * what back does. onViewCreated hides the content, wires the button to onContinue and calls
 * onRetry. The presenter can then call showLoader, displayEnrolmentConfirmationMessage,
 * showContent or showErrorDialog. The user leaves through finishFlow, onBackPressed or
 * navigateBack.
 */
package fr.lantabex.pulsar.securpass.ui.success.enrolment

import unnamed.of
import unnamed.openNotification
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.databinding.SecurPassConfirmProcessFragmentBinding
import unnamed.ActionOptions
import unnamed.BiometricAction
import unnamed.ConfirmEnrolmentWithDelayEntity
import unnamed.EnrolmentSuccessView
import unnamed.ItemType
import unnamed.MessageOptions
import unnamed.PinBiometricSetupType
import unnamed.StringIds
import unnamed.StringResources
import unnamed.fromHtml
import unnamed.viewBinding
import org.koin.android.ext.android.getKoin

/**
 * Enrolment confirmation view
 */

class EnrolmentConfirmationFragment :
    MvpFragment<EnrolmentConfirmationView, EnrolmentSuccessView>(), EnrolmentConfirmationView {
    private val binding by viewBinding(SecurPassConfirmProcessFragmentBinding::bind)

    private val processType: BiometricAction by lazy {
        arguments?.let {
            // Uses the same ordinal scheme that newInstance writes: missing arguments give
            // ENROLMENT, and a missing key gives index 0.
            BiometricAction.values()[it.getInt("CONFIRM_PROCESS", 0)]
        } ?: BiometricAction.ENROLMENT
    }

    /**
     * Any null result, whether from missing arguments, a missing key or a value that is not a
     * Boolean, falls back to false.
     */
    private val isBiometryActivated: Boolean by lazy {
        val key = "IS_BIOMETRY_ACTVATED"
        val defaultValue: Boolean? = false
        // Typed lookup from API 33, unchecked lookup before
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(key, Boolean::class.javaObjectType)
            } else {
                args.get(key) as? Boolean
            }
        } ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    /**
     * Read in the same way as isBiometryActivated; onBackPressed uses it to choose between letting
     * the presenter close the flow and finishing the activity with RESULT_OK.
     */
    private val isFromOnBoarding: Boolean by lazy {
        val key = "IS_FROM_ON_BOARDING"
        val defaultValue: Boolean? = false
        // Typed lookup from API 33, unchecked lookup before
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(key, Boolean::class.javaObjectType)
            } else {
                args.get(key) as? Boolean
            }
        } ?: defaultValue ?: throw IllegalStateException("Missing intent parameter for key: $key")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(ItemType.securPassConfirmProcessFragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            presenter.onContinue()
        }
        // The content stays hidden until the loader callback in showContent reveals it.
        binding.confirmProcess.isVisible = false
        presenter.onRetry()
    }

    private fun updateContent(
        type: PinBiometricSetupType,
        title: String? = null,
        description: String? = null
    ) {
        // displayEnrolmentConfirmationMessage calls this with no overrides and then replaces the
        // title and description, so only the icon, its cleared background and the button text
        // remain from this step.
        binding.confirmationTitle.text =
            title ?: getString(type.title)
        binding.confirmationDescription.text =
            description ?: getString(type.description)
        binding.confirmationIcon.setImageResource(type.icon)
        binding.confirmationIcon.background = null
        binding.confirmationIcon.isVisible = true
        binding.confirmButton.text = getString(type.button)
    }

    private fun getConfirmationInstruction(): String {
        // Supplies the first format argument of the description string.
        return if (isBiometryActivated) {
            getString(StringIds.biometryInstruction)
        } else {
            getString(StringIds.authentificationCodeInstruction)
        }
    }

    /**
     * Created on first access with processType as the Koin parameter, so the arguments must be in
     * place by then.
     */
    override val presenter: EnrolmentSuccessView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(EnrolmentSuccessView::class, null) {
            of(
                processType
            )
        }
    }

    override fun showLoader() {
        binding.loader.showRes()
    }

    override fun showContent() {
        // The visibility change runs in the hide callback, so the content appears only once the
        // loader is gone.
        binding.loader.hide {
            binding.confirmProcess.isVisible = true
        }
    }

    override fun finishFlow() {
        // When the fragment is detached there is no activity, so neither the notification nor
        // finish happens.
        activity?.let {
            openNotification(it)
            it.finish()
        }
    }

    override fun navigateBack() {
        presenter.onBack()
    }

    override fun onBackPressed() {
        // From onboarding the presenter decides; otherwise the activity finishes with RESULT_OK
        // for its caller.
        if (isFromOnBoarding) {
            presenter.onClose()
        } else {
            activity?.apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun displayEnrolmentConfirmationMessage(
        confirmProcessType: PinBiometricSetupType,
        enrolmentWithDelay: ConfirmEnrolmentWithDelayEntity?,
    ) {
        updateContent(confirmProcessType)
        // With a delay entity, the title string takes activationDate as its format argument, so a
        // title with one placeholder shows that date; without the entity the title is the plain
        // string. Both branches format the description with the instruction and presenter.title
        // and parse it as HTML.
        enrolmentWithDelay?.let {
            binding.confirmationTitle.text =
                getString(confirmProcessType.title, it.activationDate)
            binding.confirmationDescription.text = fromHtml(
                getString(
                    confirmProcessType.description,
                    getConfirmationInstruction(),
                    presenter.title
                )
            )
        } ?: run {
            binding.confirmationTitle.text = getString(confirmProcessType.title)
            binding.confirmationDescription.text = fromHtml(
                getString(
                    confirmProcessType.description,
                    getConfirmationInstruction(),
                    presenter.title
                )
            )
        }
    }

    override fun showErrorDialog() {
        // Built only from string resources, with a single primary action and no handler passed
        // here.
        displayGenericMessage(
            MessageOptions(
                title = StringResources.fromRes(StringIds.errorDialogTitle),
                message = StringResources.fromRes(StringIds.errorDialogMessage)
            ),
            ActionOptions(
                primaryActionName = StringResources.fromRes(StringIds.dialogActionLabel),
            )
        )
    }

    companion object {
        fun newInstance(
            confirmProcessType: BiometricAction,
            isBiometryActivated: Boolean,
            isFromOnBoarding: Boolean
        ): EnrolmentConfirmationFragment =
            EnrolmentConfirmationFragment().apply {
                // These keys must exactly match the lazy readers above, including the spelling of
                // IS_BIOMETRY_ACTVATED.
                arguments = bundleOf(
                    "CONFIRM_PROCESS" to confirmProcessType.ordinal,
                    "IS_BIOMETRY_ACTVATED" to isBiometryActivated,
                    "IS_FROM_ON_BOARDING" to isFromOnBoarding
                )
            }
    }
}
