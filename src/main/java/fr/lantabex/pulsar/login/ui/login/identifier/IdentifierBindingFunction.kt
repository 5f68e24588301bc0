/*
 * Turns an already inflated fragment View into a LoginIdentifierFragmentBinding, for use as a
 * viewBinding factory.
 */
package fr.lantabex.pulsar.login.ui.login.identifier

import android.view.View
import fr.lantabex.pulsar.login.databinding.LoginIdentifierFragmentBinding

internal class IdentifierBindingFunction : (View) -> LoginIdentifierFragmentBinding {
    override fun invoke(p1: View) = LoginIdentifierFragmentBinding.bind(p1)
}
