/*
 * Supplies a password screen built on AbstractPasswordFragment, storing an optional key list as
 * its "KEYS" argument and obtaining its presenter from Koin under the qualifier returned by
 * passwordQualifier.
 */
package fr.lantabex.pulsar.login.ui.login.password

import androidx.core.os.bundleOf
import org.koin.android.ext.android.inject
import unnamed.LoginPasswordPresenterContract
import unnamed.passwordQualifier

internal class PasswordFragment : AbstractPasswordFragment() {

    companion object Factory {

        fun create(keys: List<String>?): PasswordFragment {
            return PasswordFragment().apply {
                arguments = bundleOf(
                    ("KEYS" to keys)
                )
            }
        }
    }

    override val presenter: LoginPasswordPresenterContract by inject(qualifier = passwordQualifier())
}
