/*
 * Provides the concrete password fragment: Factory.newInstance stores the keys, fallback flag and
 * mode ordinal in arguments that the base class and onViewCreated read back. Its presenter is the
 * one Koin binds to inputPasswordQualifier, and it receives the mode before the base view setup
 * runs.
 */
package fr.lantabex.pulsar.login.ui.login.password

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import unnamed.PasswordInputMode as PasswordMode
import unnamed.LoginPasswordPresenterContract as PasswordPresenter
import unnamed.inputPasswordQualifier

class InputPasswordFragment : AbstractPasswordFragment() {

    companion object Factory {

        fun newInstance(
            keys: List<String>?,
            fallback: Boolean,
            inputPasswordMode: Int
        ): InputPasswordFragment {
            val fragment = InputPasswordFragment()
            fragment.arguments = bundleOf(
                "KEYS" to keys,
                "FALLBACK" to fallback,
                "INPUT_PASSWORD_MODE" to inputPasswordMode
            )
            return fragment
        }

    }

    override val presenter: PasswordPresenter by inject(inputPasswordQualifier())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The int must be a PasswordMode ordinal, since values()[mode] indexes the array directly;
        // no arguments means Default.
        val mode = arguments?.getInt("INPUT_PASSWORD_MODE") ?: PasswordMode.Default.ordinal
        // The mode is pushed before super.onViewCreated, so the presenter has it before the base
        // class's view setup.
        presenter.showDetails(PasswordMode.values()[mode])
        super.onViewCreated(view, savedInstanceState)
    }

}
