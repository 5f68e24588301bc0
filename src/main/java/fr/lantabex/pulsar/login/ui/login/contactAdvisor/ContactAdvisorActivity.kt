/*
 * Shows how to reach an advisor. Each onStart asks the injected presenter to refresh, and the
 * presenter then calls back showLoading followed by either showDialog or showError. Both result
 * callbacks wait for the loader to hide. Then they swap visibility between the main content and
 * the default content.
 */
package fr.lantabex.pulsar.login.ui.login.contactAdvisor

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import org.koin.android.ext.android.inject
import unnamed.ContactAdvisorView
import unnamed.ActivityFresqueOtpBinding
import unnamed.TransferHistoryView2

internal class ContactAdvisorActivity :
    MvpActivity<ContactAdvisorView, TransferHistoryView2>(),
    ContactAdvisorView {

    companion object {}

    override val presenter: TransferHistoryView2 by inject()
    var loading: Boolean = false
    override val layoutId: Int? = fr.lantabex.pulsar.login.R.layout.activity_fresque_otp
    /**
     * Inflated on first access in onInit; NONE skips locking for this lazy value.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFresqueOtpBinding.inflate(layoutInflater) }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setStatusBarAlpha(false)
        binding.contactAdvisorClose.setOnClickListener { finish() }
        tagger.tag(
            "authentification_application_Pageload_otpmail_voscoordonneesnepeuventpasetremisesajourdepuisvotreespaceperso"
        )
    }

    override fun showLoading() {
        // Close button and content stay hidden while the loader text is shown.
        binding.contactAdvisorClose.visibility = View.GONE
        binding.contactAdvisorMainContent.visibility = View.GONE
        binding.contactAdvisorTitleLoader.showRes(R.string.loader_text_3)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to the activity fetches the contact info again.
        presenter.refreshHistory()
    }

    override fun showDialog(phone: String?, legalMentions: String?) {
        binding.contactAdvisorTitleLoader.hide {
            // Reads a string resource id from the intent, falling back to
            // contact_advisor_phone_number; the same text fills both secondValue and thirdValue.
            val otp = getString(intent.getIntExtra("EXTRA_AUTH_FACTOR", R.string.contact_advisor_phone_number))
            binding.toolbar.visibility = View.VISIBLE
            binding.contactAdvisorClose.visibility = View.VISIBLE
            binding.contactAdvisorMainContent.visibility = View.VISIBLE
            binding.contactAdvisorDefaultContent.visibility = View.GONE

            binding.thirdValue.text = getString(R.string.activity_fresque_otp_sub_title2, otp)
            binding.secondValue.text = getString(R.string.activity_fresque_otp_sub_title, otp)
            binding.thirdLabel.text = getString(R.string.activity_personal_data_phone_number_label1, phone)
            // When legalMentions is null, firstValue keeps whatever text the layout gives it.
            legalMentions?.let {
                binding.firstValue.text = legalMentions
            }
        }
    }

    override fun showError() {
        // Used both for an empty phone and for a failed fetch, so the default content replaces the
        // main content.
        binding.contactAdvisorTitleLoader.hide {
            binding.toolbar.visibility = View.VISIBLE
            binding.contactAdvisorClose.visibility = View.VISIBLE
            binding.contactAdvisorMainContent.visibility = View.GONE
            binding.contactAdvisorDefaultContent.visibility = View.VISIBLE
        }
    }
}
