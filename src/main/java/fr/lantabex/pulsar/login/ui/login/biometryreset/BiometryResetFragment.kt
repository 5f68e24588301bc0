/*
 * Shows a reset screen whose continue button calls the injected presenter's reset. While attached,
 * it hands that presenter to the host context through onItemChecked, and it takes it back through
 * onItemClicked on detach.
 */
package fr.lantabex.pulsar.login.ui.login.biometryreset

import android.content.Context
import android.view.View
import fr.lantabex.pulsar.login.databinding.LoginBiometryResetFragmentBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ItemEventListener
import unnamed.LayoutIds
import unnamed.Releasable
import unnamed.viewBinding

internal class BiometryResetFragment : MvpFragment<Any, Releasable>(
        LayoutIds.BIOMETRY_RESET
) {
    // region properties --------------------------------------------------------------------------
    private var listener: ItemEventListener? = null
    internal val binding: LoginBiometryResetFragmentBinding by viewBinding(LoginBiometryResetFragmentBinding::bind)
    override val presenter: Releasable by inject()
    // endregion

    // region life cycle --------------------------------------------------------------------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves listener null when the host context does not implement ItemEventListener, so
        // the host calls here and in onDetach are skipped instead of throwing.
        listener = context as? ItemEventListener
        // Registers the presenter with the host and passes false, so ChangePasswordActivity keeps
        // its status bar alpha off.
        listener?.onItemChecked(presenter, false)
    }

    override fun onResume() {
        super.onResume()
        binding.continueAction.setOnClickListener(::onContinueClicked)
    }

    override fun onDetach() {
        super.onDetach()
        // ChangePasswordActivity clears its registration only when the object passed here is the
        // one it currently holds.
        listener?.onItemClicked(presenter)
        listener = null
    }
    // endregion

    // region callbacks == private methods --------------------------------------------------------
    private fun onContinueClicked(view: View) = presenter.reset()
    // endregion
}
