/*
 * Turns an already inflated fragment View into a LoginServiceFragmentBinding, for use as a
 * viewBinding factory.
 */
package fr.lantabex.pulsar.login.ui.login.maintenance

import android.view.View
import fr.lantabex.pulsar.login.databinding.LoginServiceFragmentBinding

internal class MaintenanceBindingFunction : (View) -> LoginServiceFragmentBinding {
    override fun invoke(p1: View) = LoginServiceFragmentBinding.bind(p1)
}
