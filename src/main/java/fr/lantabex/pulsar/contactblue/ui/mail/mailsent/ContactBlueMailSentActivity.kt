/*
 * Shows the confirmation screen after a mail is sent. onInit inflates the layout and sets up the
 * toolbar. It also ties the dock's elevation to the scroll view and makes the close button finish
 * the activity. The presenter is injected with this activity's scope as a parameter.
 */
package fr.lantabex.pulsar.contactblue.ui.mail.mailsent

import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ContactBlueMailSentBinding
import unnamed.ContactBlueMailSentPresenter
import unnamed.R
import unnamed.attachScrollElevation
import unnamed.scope

class ContactBlueMailSentActivity :
    MvpActivity<Any, ContactBlueMailSentPresenter>() {

    /**
     * The binding is inflated on first access, in onInit, with no synchronization.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ContactBlueMailSentBinding.inflate(layoutInflater) }

    private val screenTitleRes = R.string.contact_me_on_the_blue_send_mail_title

    override val presenter: ContactBlueMailSentPresenter by inject { parametersOf(scope()) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupToolbar(false, true)

        binding.dock attachScrollElevation binding.scrollView
        b.C(binding.close) { onCloseClick(it) }
    }

    override fun toolbarTitle(): Int = screenTitleRes

    /**
     * Closing only finishes this activity, which returns to the previous screen.
     */
    private fun onCloseClick(view: View) {
        finish()
    }
}
