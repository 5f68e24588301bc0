/*
 * Shows a confirmation screen for a BiometricAction passed in the arguments, with a presenter that
 * Koin builds from that action. When the view is created, the button is wired to
 * presenter.onContinue, the confirmProcess container is hidden and presenter.onRetry is called.
 * After that the presenter drives the screen through showContent, hideLoader and hideProgress. The
 * container becomes visible only when the loader's hide callback runs.
 */
package fr.lantabex.pulsar.securpass.ui.success.changeprocess

import unnamed.of
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.databinding.SecurPassConfirmProcessFragmentBinding
import unnamed.BiometricAction
import unnamed.ItemType
import unnamed.LoadingView
import unnamed.PinBiometricSetupType
import unnamed.ScreenView4
import org.koin.android.ext.android.getKoin
import unnamed.viewBinding

class ChangeProcessFragment : MvpFragment<ScreenView4, LoadingView>(), ScreenView4 {
    /**
     * Built on first access, at the latest in onViewCreated, with processType as the Koin
     * parameter, so the arguments must already be set, as newInstance does.
     */
    override val presenter: LoadingView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(LoadingView::class, null) {
            of(
                processType
            )
        }
    }
    private val binding by viewBinding(SecurPassConfirmProcessFragmentBinding::bind)

    private val processType: BiometricAction by lazy {
        arguments?.let {
            // The stored value is an ordinal, so it maps back correctly only while BiometricAction
            // keeps its order; no arguments at all gives ENROLMENT, while a missing key gives the
            // constant at index 0.
            BiometricAction.values()[it.getInt("CONFIRM_PROCESS", 0)]
        } ?: BiometricAction.ENROLMENT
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
        binding.confirmProcess.isVisible = false
        presenter.onRetry()
    }

    private fun updateContent(
        type: PinBiometricSetupType,
        title: String? = null,
        description: String? = null
    ) {
        // An explicit title or description replaces the type's string resource; the only caller
        // here, showContent, passes neither.
        binding.confirmationTitle.text =
            title ?: getString(type.title)
        binding.confirmationDescription.text =
            description ?: getString(type.description)
        binding.confirmationIcon.setImageResource(type.icon)
        binding.confirmationIcon.background = null
        binding.confirmationIcon.isVisible = true
        binding.confirmButton.text = getString(type.button)
    }

    override fun showContent(confirmProcessType: PinBiometricSetupType) {
        updateContent(confirmProcessType)
        binding.confirmationDescription.isVisible = false
    }

    override fun hideProgress() {
        // Ends the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    override fun hideLoader() {
        binding.loader.hide {
            binding.confirmProcess.isVisible = true
        }
    }

    companion object {
        fun newInstance(confirmProcessType: BiometricAction): ChangeProcessFragment =
            ChangeProcessFragment().apply {
                arguments = bundleOf(
                    "CONFIRM_PROCESS" to confirmProcessType.ordinal
                )
            }
    }
}
