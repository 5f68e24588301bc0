/*
 * Confirmation screen offering two choices, each of which records an analytics tag and then
 * finishes the screen. The report button returns RESULT_OK to the caller. The contact button opens
 * the agency detail screen and returns RESULT_CANCELED.
 */
package fr.lantabex.pulsar.contact.ui.reportbug.confirm

import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.NavigationKey
import unnamed.ReportBugConfirmBinding
import unnamed.ReportBugConstants
import unnamed.attachScrollElevation

class ReportBugConfirmActivity : BaseActivity() {

    private val binding: ReportBugConfirmBinding by lazy(LazyThreadSafetyMode.NONE) {
        ReportBugConfirmBinding.inflate(layoutInflater)
    }

    override val themeResId: Int = ReportBugConstants.THEME_RESOURCE

    override val isBackEnabled: Boolean = false

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Reading binding.root here inflates the lazy binding, so the listeners below see the same
        // views.
        setContentView(binding.root)
        setupToolbar()

        binding.dock.attachScrollElevation(binding.scrollView)

        tagger.tag("autre_application_Pageload_reportbug:declarerunbug")

        binding.reportButton.setOnClickListener {
            tagger.tag("autre_application_Clickevent_reportbug:declarerunbug_signalerunbug")
            setResult(RESULT_OK)
            finish()
        }

        binding.contactButton.setOnClickListener {
            tagger.tag("autre_application_Clickevent_reportbug:declarerunbug_contactermonconseiller")
            // The navigation is started before finish, while this activity is still alive to
            // launch from.
            navigator.navigateTo(this, NavigationKey.CONTACT_AGENCY_DETAIL)
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
