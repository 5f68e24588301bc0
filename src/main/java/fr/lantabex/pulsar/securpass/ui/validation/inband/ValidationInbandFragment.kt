/*
 * The identity-check screen shown in the in-band transaction activity's fragment container. Its
 * button calls presenter.onRefresh. When the presenter calls showConfirmation, the fragment asks
 * the hosting ValidationInbandTransactionActivity to navigate back.
 */
package fr.lantabex.pulsar.securpass.ui.validation.inband

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.databinding.SecurPassValidationIdentityCheckBinding
import org.koin.android.ext.android.inject
import unnamed.LayoutIds
import unnamed.SecurpassConfirmationView
import unnamed.ValidationResIds
import unnamed.SecurpassConfirmationPresenterContract
import unnamed.attachScrollElevation
import unnamed.viewBinding

/**
 * Fragment confirmation identité
 */
class ValidationInbandFragment :
    MvpFragment<SecurpassConfirmationView, SecurpassConfirmationPresenterContract>(LayoutIds.securPassValidationIdentityCheck),
    SecurpassConfirmationView {

    override val titleResId = ValidationResIds.validationTitle

    private val bindingDelegate = viewBinding(SecurPassValidationIdentityCheckBinding::bind)
    private val binding by bindingDelegate

    override val presenter: SecurpassConfirmationPresenterContract by inject()

    companion object {
        // Takes no arguments, because the presenter is injected and no state is passed in.
        fun createInstance() =
            ValidationInbandFragment()
    }

    /**
     * The safe cast makes this a no-op when the fragment is hosted by any other activity.
     */
    override fun showConfirmation() {
        (activity as? ValidationInbandTransactionActivity)?.navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The dock's elevation is tied to the scroll view, so it reacts as the content scrolls.
        binding.identityCheckDock.attachScrollElevation(binding.scrollView)
        binding.identityCheckButton.setOnClickListener { presenter.onRefresh() }
    }
}
