/*
 * Shows the biometric reset screen, where the button dock's elevation follows the scroll view.
 * Declining passes control to the injected presenter's dispose, and accepting opens biometric
 * activation from the host activity.
 */
package fr.lantabex.pulsar.securpass.ui.biometric.reset

import unnamed.setOnSafeClickListener
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.databinding.SecurPassBiometricBinding
import org.koin.android.ext.android.inject
import unnamed.Dispose
import unnamed.PresenterHolder
import unnamed.attachScrollElevation
import unnamed.openActivateBiometric
import unnamed.viewBinding

internal class BiometricResetFragment : MvpFragment<PresenterHolder<Dispose>, Dispose>(R.layout.secur_pass_biometric) {

    private val binding: SecurPassBiometricBinding by viewBinding(SecurPassBiometricBinding::bind)
    override val presenter by inject<Dispose>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.biometricButtonDock.attachScrollElevation(binding.biometricScrollView)

        // Declining does no navigation here. What happens next depends entirely on the injected
        // presenter's dispose.
        binding.biometricAfterLater.setOnSafeClickListener {
            presenter.dispose()
        }

        binding.biometricAccepted.setOnSafeClickListener {
            openActivateBiometric(requireActivity())
        }

        // Any toaster message still visible is dismissed each time the view is created.
        binding.toaster.dismiss()
    }
}
